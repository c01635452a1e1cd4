/*
 * Draws a 6x4 mask with '#' as 255 and checks that TwoPassLabeling.scan finds its three
 * 8-connected objects in first-pixel order, then that two filters together keep only one object.
 */
package DImage.Labeling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import DImage.MetaType.LabeledObject;

import ij.ImagePlus;
import ij.process.ByteProcessor;

import java.util.ArrayList;

import org.junit.Test;

public class TwoPassLabelingTest {
	private static final String[] ROWS = {
		"#.#..#",
		"#.#.#.",
		"###...",
		"....##"};
	
	@Test
	public void labelsEightConnectedObjectsAndKeepsWhatFiltersAccept(){
		ByteProcessor ip = new ByteProcessor(6, 4);
		for (int y=0; y<ROWS.length; y++)
			for (int x=0; x<6; x++)
				ip.set(x, y, ROWS[y].charAt(x)=='#' ? 255 : 0);
		ImagePlus imp = new ImagePlus("rows", ip);
		
		// The U shape is one object, the diagonal pair another, the bottom pair a third.
		ArrayList<LabeledObject> objs = TwoPassLabeling.scan(imp, imp, new IFObjectFilter[0])[0];
		// The U's two arms get separate provisional labels until (1,2) joins them, and in scan
		// order its pixels begin (0,0), (2,0).
		assertEquals(3, objs.size());
		assertEquals(7, objs.get(0).binary.length);
		assertArrayEquals(new int[]{2, 0}, objs.get(0).binary[1]);
		assertArrayEquals(new int[][]{{5, 0}, {4, 1}}, objs.get(1).binary);
		assertArrayEquals(new int[][]{{4, 3}, {5, 3}}, objs.get(2).binary);
		
		IFObjectFilter large = (obj, image) -> obj.binary.length>2;
		// The mask is also the second image, so this reads row 0 at each object's first x. (0,0)
		// is set, but (4,0) is clear, which drops the bottom pair, and the diagonal pair already
		// fails large.
		IFObjectFilter inFirstRow = (obj, image) -> image.get(obj.binary[0][0], 0)!=0;
		objs = TwoPassLabeling.scan(imp, imp, new IFObjectFilter[]{large, inFirstRow})[0];
		assertEquals(1, objs.size());
		assertEquals(7, objs.get(0).binary.length);
	}
}
