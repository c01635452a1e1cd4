package DImage.StandardGUI;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Asks, in a modal file chooser, for several files of one folder.
 */
public class MultiImageOpener {
	public boolean isCanceled = true;
	private File[] files;
	
	public MultiImageOpener(String title, FileFilter filter){
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(title);
		chooser.setFileFilter(filter);
		chooser.setMultiSelectionEnabled(true);
		if (chooser.showOpenDialog(null)!=JFileChooser.APPROVE_OPTION)
			return;
		files = chooser.getSelectedFiles();
		// Sorted by name, so two selections pair up by their order in the folder.
		Arrays.sort(files);
		isCanceled = files.length==0;
	}
	
	public String getDirectory(){
		return files[0].getParent();
	}
	
	public String[] getFileNames(){
		String[] names = new String[files.length];
		for (int i=0; i<files.length; i++)
			names[i] = files[i].getName();
		return names;
	}
}
