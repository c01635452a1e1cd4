package DImage.Labeling;

import DImage.MetaType.LabeledObject;

import ij.process.ImageProcessor;

/**
 * Judges a labelled object, given the same slice of the second image that scan is handed.
 */
public interface IFObjectFilter {
	public boolean accept(LabeledObject obj, ImageProcessor image);
}
