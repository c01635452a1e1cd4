package DImage.MetaType;

/**
 * One labelled object.
 */
public class LabeledObject {
	// Its pixels as {x, y} pairs, in scan order.
	public int[][] binary;
}
