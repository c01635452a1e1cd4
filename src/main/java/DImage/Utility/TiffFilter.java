package DImage.Utility;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and TIFF files in a file chooser.
 */
public class TiffFilter extends FileFilter {
	public boolean accept(File f){
		String name = f.getName().toLowerCase();
		return f.isDirectory() || name.endsWith(".tif") || name.endsWith(".tiff");
	}
	
	public String getDescription(){
		return "TIFF files";
	}
}
