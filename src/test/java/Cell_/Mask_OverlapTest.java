/*
 * Opens two 10x10 two-slice masks, runs Mask_Overlap on them by window title through macro
 * options, and checks the per-slice counts in the Error table.
 */
package Cell_;

import static org.junit.Assert.assertArrayEquals;

import ij.IJ;
import ij.ImagePlus;
import ij.Macro;
import ij.gui.Roi;
import ij.measure.ResultsTable;
import ij.process.ImageProcessor;

import org.junit.Test;

public class Mask_OverlapTest {
	@Test
	public void countsEverySliceOfTheChosenMasks() throws Exception {
		ImagePlus ground = IJ.createImage("ground", "8-bit black", 10, 10, 2);
		ImagePlus test = IJ.createImage("test", "8-bit black", 10, 10, 2);
		fill(ground, 1, 0);
		fill(test, 1, 2);
		test.getStack().getProcessor(2).set(0, 0, 255);
		// Neither foreground nor background.
		ground.getStack().getProcessor(2).set(9, 9, 128);
		ground.show();
		test.show();
		// Macro.setOptions ties options to the calling thread, and ImageJ reads them only on
		// threads whose names start with Run$_, so both steps run inside this named thread.
		Thread run = new Thread(() -> {
			Macro.setOptions("ground=ground test=test");
			new Mask_Overlap();
		}, "Run$_Mask Overlap");
		run.start();
		run.join();
		ResultsTable rt = ResultsTable.getResultsTable("Error");
		// In slice one the bands at x 0-4 and x 2-6 give 50 each, x 2-4 overlap for a TP of 30,
		// and x 7-9 give a TN of 30. In slice two the 128 pixel falls in neither ground_count nor
		// TN, so TN is 100 minus it minus the mask pixel, which is 98.
		assertArrayEquals(new double[]{50, 0}, rt.getColumn("ground_count"), 0);
		assertArrayEquals(new double[]{50, 1}, rt.getColumn("mask_count"), 0);
		assertArrayEquals(new double[]{30, 0}, rt.getColumn("TP_count"), 0);
		assertArrayEquals(new double[]{30, 98}, rt.getColumn("TN_count"), 0);
	}
	
	// A 5 pixel wide band from x on.
	private static void fill(ImagePlus imp, int slice, int x){
		ImageProcessor ip = imp.getStack().getProcessor(slice);
		ip.setValue(255);
		ip.fill(new Roi(x, 0, 5, 10));
	}
}
