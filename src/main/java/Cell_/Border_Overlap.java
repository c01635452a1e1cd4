/*
 * Measures how far each labeled ground-truth pixel lies from the nearest pixel of a reconstructed
 * segmentation, frame by frame. The user picks a ground sequence and then a constructed sequence,
 * and cancelling either chooser ends the constructor before any work. Files from the two lists are
 * paired by position. Both images of a pair are labeled with TwoPassLabeling.scan using no
 * filters. getMeas then adds one table row per ground pixel, using mindist for the distance, and
 * one table per image pair is saved next to the constructed files.
 */
package Cell_;

import DImage.Labeling.IFObjectFilter;
import DImage.Labeling.TwoPassLabeling;
import DImage.MetaType.LabeledObject;
import DImage.StandardGUI.MultiImageOpener;
import DImage.Utility.DJ;
import DImage.Utility.TiffFilter;

import ij.IJ;
import ij.ImagePlus;
import ij.measure.ResultsTable;

import java.io.File;
import java.util.ArrayList;

public class Border_Overlap {
	private TwoPassLabeling labeler = new TwoPassLabeling();
	
	public Border_Overlap(){
		MultiImageOpener groundChooser = new MultiImageOpener("Ground Seqence", new TiffFilter());
		if (groundChooser.isCanceled)
			return;
		
		MultiImageOpener constructedChooser = new MultiImageOpener("Constructed Seqence", new TiffFilter());
		if (constructedChooser.isCanceled)
			return;
		
		String groundDir = groundChooser.getDirectory();
		String[] groundFiles = groundChooser.getFileNames();
		
		String constructedDir = constructedChooser.getDirectory();
		String[] constructedFiles = constructedChooser.getFileNames();
		
		// The i-th ground file is paired with the i-th constructed file, so both lists must come
		// in matching order.
		for (int i=0; i<groundFiles.length; i++){
			ImagePlus groundImage = IJ.openImage(groundDir+File.separator+groundFiles[i]);
			ImagePlus constructedImage = IJ.openImage(constructedDir+File.separator+constructedFiles[i]);
			
			ArrayList<LabeledObject>[] groundObjs = TwoPassLabeling.scan(groundImage, groundImage, new IFObjectFilter[0]);
			ArrayList<LabeledObject>[] constructedObjs = TwoPassLabeling.scan(constructedImage, constructedImage, new IFObjectFilter[0]);
			
			ResultsTable rt = new ResultsTable();
			// Each index j of the scan result is treated as a frame, so ground frame j is compared
			// only with constructed frame j.
			for (int j=0; j<groundObjs.length; j++){
				rt = getMeas(groundObjs[j], constructedObjs[j], rt, i, j);
				IJ.showProgress((double)(j+1)/groundObjs.length);
			}
			DJ.saveResultTable(constructedDir+File.separator+constructedImage.getTitle()+"_error_meas.txt", rt);
		}
	}
	
	private ResultsTable getMeas(
			ArrayList<LabeledObject> groundObj,
			ArrayList<LabeledObject> constructedObj,
			ResultsTable rt,
			int imgNr,
			int frameNr){
		for (int i=0; i<groundObj.size(); i++){
			LabeledObject aobj = groundObj.get(i);
			// Each entry of binary is an (x, y) point, and j becomes the point index within the
			// object.
			for (int j=0; j<aobj.binary.length; j++){
				rt.incrementCounter();
				rt.addValue(1, imgNr);// image index
				rt.addValue(2, frameNr);// frame index
				rt.addValue(3, j); // point index
				rt.addValue(4, aobj.binary[j][0]); // x
				rt.addValue(5, aobj.binary[j][1]); // y
				// The columns are numeric indices 1 to 6, so the saved table has no named headers
				// for these values.
				rt.addValue(6, mindist(aobj.binary[j][0], aobj.binary[j][1], constructedObj)); // min distance to the constructed objects pixels
			}
		}
		return rt;
	}
	
	private double mindist(int x, int y, ArrayList<LabeledObject> objs){
		// The distance starts at infinity, so an empty object list, or objects with no points,
		// yields POSITIVE_INFINITY. For example, (3, 4) against a single point at (0, 0) gives
		// sqrt(9 + 16) = 5.
		double min = Double.POSITIVE_INFINITY;
		for (int i=0; i<objs.size(); i++){
			LabeledObject obj = objs.get(i);
			for (int j=0; j<obj.binary.length; j++){
				int cx = obj.binary[j][0];
				int cy = obj.binary[j][1];
				double curdist = Math.sqrt(Math.pow(x - cx, 2) + Math.pow(y-cy, 2));
				min = Math.min(min, curdist);
			}
		}
		return min;
	}
	
}
