/*
 * Runs Border_Overlap on two stacks that each have one foreground pixel per frame, answering its
 * two file choosers from a second thread. It then checks the distance lines written beside the
 * constructed stack. The ground stack is approved first and the constructed one second.
 */
package Cell_;

import static org.junit.Assert.assertEquals;

import ij.IJ;
import ij.ImagePlus;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class Border_OverlapTest {
	@Test
	public void writesDistanceToNearestConstructedPixelOfSameFrame() throws Exception {
		File ground = save("g.tif", 3, 4, 3, 4);
		File constructed = save("c.tif", 0, 0, 3, 0);
		// Started before the constructor because the chooser is modal, so the constructor waits
		// until this thread approves each file in turn.
		new Thread(() -> {
			approve(ground);
			approve(constructed);
		}).start();
		new Border_Overlap();
		List<String> lines = Files.readAllLines(new File(constructed+"_error_meas.txt").toPath());
		// Frame one measures ground (3,4) to constructed (0,0), a 3-4-5 triangle, so 5. Frame two
		// measures (3,4) to (3,0), so 4. The line at index 0 is not checked.
		assertEquals("0\t0\t0\t3\t4\t5", lines.get(1));
		assertEquals("0\t1\t0\t3\t4\t4", lines.get(2));
	}
	
	// A stack in a folder of its own, one frame a foreground pixel.
	private static File save(String name, int... xy) throws Exception {
		ImagePlus imp = IJ.createImage(name, "8-bit black", 8, 8, xy.length/2);
		for (int i=0; i<xy.length; i+=2)
			imp.getStack().getProcessor(i/2+1).set(xy[i], xy[i+1], 255);
		File file = new File(Files.createTempDirectory("seq").toFile(), name);
		IJ.saveAsTiff(imp, file.getPath());
		return file;
	}
	
	private static void approve(File file){
		JFileChooser[] chooser = new JFileChooser[1];
		try {
			// Polls every 100 ms on the event thread until a dialog is showing, and takes its
			// first content component as the chooser.
			while (chooser[0]==null){
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(() -> {
					for (Window w : Window.getWindows())
						if (w.isShowing() && w instanceof JDialog)
							chooser[0] = (JFileChooser)((JDialog)w).getContentPane().getComponent(0);
				});
			}
			SwingUtilities.invokeAndWait(() -> {
				chooser[0].setSelectedFiles(new File[]{file});
				chooser[0].approveSelection();
			});
		} catch (Exception e){
			throw new RuntimeException(e);
		}
	}
}
