package scan.pattern;

import com.google.zxing.ResultPoint;

/**
 * A finder-pattern candidate of PatternFinder: its center, the estimated module size and how many
 * scans confirmed it.
 */
public final class FinderPoint extends ResultPoint {
	public final float estimatedModuleSize;
	public final int count;

	public FinderPoint(float x, float y, float estimatedModuleSize, int count) {
		super(x, y);
		this.estimatedModuleSize = estimatedModuleSize;
		this.count = count;
	}
}
