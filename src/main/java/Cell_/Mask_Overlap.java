/*
 * Compares two binary masks chosen from the open image windows and counts pixel agreement slice by
 * slice. Both images are duplicated before reading, and the counts go into a results table shown
 * as "Error".
 */
package Cell_;

import DImage.Utility.UtilityFunction;

import ij.ImagePlus;
import ij.WindowManager;
import ij.gui.GenericDialog;
import ij.measure.ResultsTable;
import ij.plugin.ImageCalculator;
import ij.process.ImageProcessor;

public class Mask_Overlap {
	private UtilityFunction aUF = new UtilityFunction();
	private ImageCalculator cal = new ImageCalculator();
	
	public Mask_Overlap(){
		int[] allids = WindowManager.getIDList();
		// The dialog defaults read allnames[0] and allnames[1], so at least two images must be
		// open.
		String[] allnames = new String[allids.length];
		for (int i=0; i<allids.length; i++){
			allnames[i] = WindowManager.getImage(allids[i]).getTitle();
		}
		
		GenericDialog gd = new GenericDialog("Select Paired Image");
		gd.addChoice("Ground Mask", allnames, allnames[0]);
		gd.addChoice("Test Mask", allnames, allnames[1]);
		
		gd.showDialog();
		if (gd.wasCanceled())
			return;
		
		
		// Choice indices follow the order of allnames, which matches allids, so they map back to
		// window IDs.
		int groundIndex = gd.getNextChoiceIndex();
		int testIndex = gd.getNextChoiceIndex();
		
		ImagePlus groundImage = aUF.DuplicateImagePlus(WindowManager.getImage(allids[groundIndex]));
		ImagePlus testImage = aUF.DuplicateImagePlus(WindowManager.getImage(allids[testIndex]));
		
		int sliceCount = testImage.getStackSize();
		int width = testImage.getWidth();
		int height = testImage.getHeight();
		
		ResultsTable rt = new ResultsTable();
		// Stack slices are 1-based, and the test image's slice count and size drive the loop, so
		// the ground image must have at least as many slices and the same size.
		for (int i=1; i<=sliceCount; i++){
			ImageProcessor groundProcessor = groundImage.getStack().getProcessor(i);
			ImageProcessor testProcessor = testImage.getStack().getProcessor(i);
			
			int gtcount = 0;
			int maskcount = 0;
			int tpcount = 0;
			int tncount = 0;
			for (int x=0; x<width; x++){
				for (int y=0; y<height; y++){
					int groundValue = groundProcessor.get(x, y);
					int testValue = testProcessor.get(x, y);
					
					if (groundValue==255)
						gtcount = gtcount + 1;
					if (testValue==255)
						maskcount = maskcount + 1;
					
					// Only the values 255 and 0 are counted. A pixel that is 255 in ground and 0
					// in test adds to gtcount but to neither TP_count nor TN_count, and other grey
					// values are ignored entirely.
					if ((groundValue==testValue) && (groundValue==255))
						tpcount = tpcount + 1;
					
					if ((groundValue==testValue) && (groundValue==0))
						tncount = tncount + 1;
				}
			}
			rt.incrementCounter();
			rt.addValue("sec#", i);
			rt.addValue("ground_count", gtcount);
			rt.addValue("mask_count", maskcount);
			rt.addValue("TP_count", tpcount);
			rt.addValue("TN_count", tncount);
		}
		rt.show("Error");
	}
}
