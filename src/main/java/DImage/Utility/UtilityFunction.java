package DImage.Utility;

import ij.ImagePlus;

public class UtilityFunction {
	// A full copy with all its slices, uncropped by any selection, so the original stays untouched.
	public ImagePlus DuplicateImagePlus(ImagePlus imp){
		return imp.duplicate();
	}
}
