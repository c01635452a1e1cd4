package DImage.Utility;

import ij.measure.ResultsTable;

public class DJ {
	// Tab-separated text, by ImageJ's own saving.
	public static void saveResultTable(String path, ResultsTable rt){
		rt.save(path);
	}
}
