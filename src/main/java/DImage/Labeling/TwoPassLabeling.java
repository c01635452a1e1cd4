package DImage.Labeling;

import DImage.MetaType.LabeledObject;

import ij.ImagePlus;
import ij.process.ImageProcessor;

import java.util.ArrayList;

/**
 * Labels the 8-connected nonzero pixels of every slice in two passes: provisional labels and their
 * equivalences first, then each pixel resolved to its object.
 */
public class TwoPassLabeling {
	// The neighbours a row-by-row scan has already visited: left, up-left, up, up-right.
	private static final int[] DX = {-1, -1, 0, 1};
	private static final int[] DY = {0, -1, -1, -1};
	
	// One list per slice; objects in the order of their first pixel, each kept only when every
	// filter accepts it.
	@SuppressWarnings("unchecked")
	public static ArrayList<LabeledObject>[] scan(ImagePlus binaryImage, ImagePlus image, IFObjectFilter[] filters){
		int width = binaryImage.getWidth();
		int height = binaryImage.getHeight();
		ArrayList<LabeledObject>[] objs = new ArrayList[binaryImage.getStackSize()];
		for (int s=0; s<objs.length; s++){
			ImageProcessor ip = binaryImage.getStack().getProcessor(s+1);
			int[] labels = new int[width*height];
			int[] parent = new int[width*height+1];
			int next = 1;
			for (int y=0; y<height; y++){
				for (int x=0; x<width; x++){
					if (ip.get(x, y)==0)
						continue;
					int label = 0;
					for (int k=0; k<4; k++){
						int nx = x+DX[k];
						int ny = y+DY[k];
						if (nx<0 || nx>=width || ny<0 || labels[ny*width+nx]==0)
							continue;
						int root = find(parent, labels[ny*width+nx]);
						if (label!=0 && root!=label)
							parent[Math.max(root, label)] = Math.min(root, label);
						label = (label==0) ? root : Math.min(root, label);
					}
					if (label==0){
						label = next++;
						parent[label] = label;
					}
					labels[y*width+x] = label;
				}
			}
			
			int[] index = new int[next];
			ArrayList<ArrayList<int[]>> pixels = new ArrayList<ArrayList<int[]>>();
			for (int i=0; i<labels.length; i++){
				if (labels[i]==0)
					continue;
				int root = find(parent, labels[i]);
				if (index[root]==0){
					pixels.add(new ArrayList<int[]>());
					index[root] = pixels.size();
				}
				pixels.get(index[root]-1).add(new int[]{i%width, i/width});
			}
			
			objs[s] = new ArrayList<LabeledObject>();
			ImageProcessor second = image.getStack().getProcessor(s+1);
			for (int i=0; i<pixels.size(); i++){
				LabeledObject obj = new LabeledObject();
				obj.binary = pixels.get(i).toArray(new int[0][]);
				boolean keep = true;
				for (int f=0; f<filters.length; f++)
					keep = keep && filters[f].accept(obj, second);
				if (keep)
					objs[s].add(obj);
			}
		}
		return objs;
	}
	
	private static int find(int[] parent, int label){
		while (parent[label]!=label)
			label = parent[label];
		return label;
	}
}
