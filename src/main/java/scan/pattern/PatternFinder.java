/*
 * Confirms and collects candidate finder-pattern centers in a ZXing BitMatrix. A caller that found
 * a 1:1:3:1:1 run in a row passes its end to handlePossibleCenter, which recounts the run
 * vertically through the estimated column, then horizontally through the resulting row, then along
 * the up-left to down-right diagonal; only a run passing all three is kept. A confirmed center
 * near an existing candidate is averaged into it, otherwise it is added and reported to the
 * callback. hasConfirmedCenters then judges the collected candidates. The stateCount array is
 * shared scratch, so one instance must not be used from two threads at once.
 */
package scan.pattern;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

/**
 * Looks for finder patterns: runs of dark/light/dark/light/dark modules in a 1:1:3:1:1 ratio,
 * confirmed vertically, horizontally and diagonally.
 */
public final class PatternFinder {
	
	/**
	 * Comparator that orders candidates by their estimated module size.
	 */
	public static final ModuleSizeComparator comparator = new ModuleSizeComparator();


	/**
	 * BitMatrix.get takes column first, then row, so every get below reads get(x, y).
	 */
	public final BitMatrix image;
	
	/**
	 * Candidate centers with their estimated module size and the number of times each was found.
	 */
	public final ArrayList candidates;
	/**
	 * Scratch counts reused by each recount in handlePossibleCenter; their contents are
	 * overwritten on every call.
	 */
	public final int[] stateCount;
	public final ResultPointCallback callback;
	public boolean found;


	/**
	 *
	 * @param image image to search
	 * @param callback notified of each new candidate, may be null
	 */
	public PatternFinder(BitMatrix image, ResultPointCallback callback) {
		this.image = image;
		candidates = new ArrayList();
		stateCount = new int[5];
		this.callback = callback;
	}

	
	/**
	 * Example: counts 1,1,3,1,1 with end 20, the first index past the run, give 20 - 1 - 1 - 3/2 =
	 * 16.5, the midpoint of the centre run covering pixels 15 to 17.
	 */
	public static float centerFromEnd(final int[] stateCount, final int end) {
		return (float) (end - stateCount[4] - stateCount[3]) - stateCount[2] / 2.0f;
	}

	/**
	 * Every count must be non-zero and the total at least 7; each outer count must lie within half
	 * a module of total / 7, the centre within one and a half modules of three. Example: 2,2,6,2,2
	 * gives module 2 and tolerance 1, so it passes; 1,3,3,1,1 gives module about 1.29 and the
	 * second count is off by about 1.71, so it fails.
	 */
	public static boolean isFinderPattern(final int[] states) {
		int totalModuleSize = 0;
		for (int i = 0; i < 5; i++) {
			final int count = states[i];
			if (count == 0) {
				return false;
			}
			totalModuleSize += count;
		}
		if (totalModuleSize < 7) {
			return false;
		}
		final float moduleSize = totalModuleSize / 7.0f;
		final float maxVariance = moduleSize / 2.0f;
		// Allow less than 50% variance from 1-1-3-1-1 proportions
		return Math.abs(moduleSize - states[0]) < maxVariance &&
				Math.abs(moduleSize - states[1]) < maxVariance &&
				Math.abs(3.0f * moduleSize - states[2]) < 3.0f * maxVariance &&
				Math.abs(moduleSize - states[3]) < maxVariance &&
				Math.abs(moduleSize - states[4]) < maxVariance;
	}
	
	
	/**
	 * Returns dx squared plus dy squared with no square root; the x difference is taken in float
	 * and then widened to double.
	 */
	public static double squaredDistance(final FinderPoint param1, final FinderPoint param2) {
		final float xb = param2.getX();
		final double dx = param1.getX() - xb;
		final double dy = param1.getY() - param2.getY();
		return dx * dx + dy * dy;
	}

	/**
	 * @param i
	 *          row where a finder pattern was detected
	 * @param j
	 *          end of the possible finder pattern in that row
	 * @param stateCount
	 *          reading state module counts from horizontal scan
	 * @return true if the candidate was confirmed and recorded
	 */
	public final boolean handlePossibleCenter(final int i, final int j, final int[] stateCount) {
		// Total width of the horizontal run; the recounts must roughly match it, and it sets the
		// module size of a confirmed center.
		final int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
		final int centerJ = (int) centerFromEnd(stateCount, j);
		// The centre count of the horizontal run caps each outer run in the vertical and
		// horizontal recounts; a longer run ends its count early and rejects the candidate.
		final int maxCount = stateCount[2];
		final BitMatrix b = image;
		final int maxI = b.getHeight();
		final int[] stateCountV = this.stateCount;
		Arrays.fill(stateCountV, 0);

		// Cross-check vertically through column centerJ
		int centerI;
		// Counts dark pixels upward from row i, including i, into the centre slot; reaching the
		// top edge while still dark gives NaN.
		for (centerI = i; centerI >= 0 && b.get(centerJ, centerI); centerI--) {
			stateCountV[2]++;
		}
		float centerIfloat;
		if (centerI >= 0) {
			// Light run above the centre; the break after passing maxCount makes the following
			// check fail.
			for (; centerI >= 0 && !b.get(centerJ, centerI); centerI--) {
				if (stateCountV[1] > maxCount) {
					break;
				}
				stateCountV[1]++;
			}
			if (centerI >= 0 && stateCountV[1] <= maxCount) {
				for (; centerI >= 0 && b.get(centerJ, centerI); centerI--) {
					if (stateCountV[0] > maxCount) {
						break;
					}
					stateCountV[0]++;
				}
				if (stateCountV[0] <= maxCount) {
					int downI;
					// Continues the centre count downward from the row below i, so the centre
					// spans both directions.
					for (downI = i + 1; downI < maxI && b.get(centerJ, downI); downI++) {
						stateCountV[2]++;
					}
					// Reaching the bottom edge while still in the centre run rejects the
					// candidate; below the centre, the outer runs must stay strictly under
					// maxCount.
					if (downI != maxI) {
						for (; downI < maxI && !b.get(centerJ, downI); downI++) {
							if (stateCountV[3] >= maxCount) {
								break;
							}
							stateCountV[3]++;
						}
						if (downI != maxI && stateCountV[3] < maxCount) {
							for (; downI < maxI && b.get(centerJ, downI); downI++) {
								if (stateCountV[4] >= maxCount) {
									break;
								}
								stateCountV[4]++;
							}
							// The vertical total must differ from the horizontal total by less
							// than 40 percent of it. Example: horizontal total 14 requires |v -
							// 14| * 5 < 28, so v from 9 to 19.
							if (stateCountV[4] < maxCount
									&& Math.abs((stateCountV[0] + stateCountV[1] + stateCountV[2] + stateCountV[3] + stateCountV[4]) - stateCountTotal) * 5 < stateCountTotal * 2
									&& isFinderPattern(stateCountV)) {
								// The new row centre is measured back from downI, the first row
								// past the bottom dark run.
								centerIfloat = centerFromEnd(stateCountV, downI);
							} else {
								centerIfloat = Float.NaN;
							}
						} else {
							centerIfloat = Float.NaN;
						}
					} else {
						centerIfloat = Float.NaN;
					}
				} else {
					centerIfloat = Float.NaN;
				}
			} else {
				centerIfloat = Float.NaN;
			}
		} else {
			centerIfloat = Float.NaN;
		}
		if (!Float.isNaN(centerIfloat)) {
			// Cross-check horizontally through the row found above
			final int centerRow = (int) centerIfloat;
			final int maxCountH = stateCount[2];
			final int maxJ = b.getWidth();
			Arrays.fill(stateCountV, 0);
			int centerJ2;
			for (centerJ2 = centerJ; centerJ2 >= 0 && b.get(centerJ2, centerRow); centerJ2--) {
				stateCountV[2]++;
			}
			float centerJfloat;
			if (centerJ2 >= 0) {
				for (; centerJ2 >= 0 && !b.get(centerJ2, centerRow); centerJ2--) {
					if (stateCountV[1] > maxCountH) {
						break;
					}
					stateCountV[1]++;
				}
				if (centerJ2 >= 0 && stateCountV[1] <= maxCountH) {
					for (; centerJ2 >= 0 && b.get(centerJ2, centerRow); centerJ2--) {
						if (stateCountV[0] > maxCountH) {
							break;
						}
						stateCountV[0]++;
					}
					if (stateCountV[0] <= maxCountH) {
						int rightJ;
						for (rightJ = centerJ + 1; rightJ < maxJ && b.get(rightJ, centerRow); rightJ++) {
							stateCountV[2]++;
						}
						if (rightJ != maxJ) {
							for (; rightJ < maxJ && !b.get(rightJ, centerRow); rightJ++) {
								if (stateCountV[3] >= maxCountH) {
									break;
								}
								stateCountV[3]++;
							}
							if (rightJ != maxJ && stateCountV[3] < maxCountH) {
								for (; rightJ < maxJ && b.get(rightJ, centerRow); rightJ++) {
									if (stateCountV[4] >= maxCountH) {
										break;
									}
									stateCountV[4]++;
								}
								// Stricter than the vertical check, allowing a difference under 20
								// percent. Example: total 14 requires |h - 14| * 5 < 14, so h from
								// 12 to 16.
								if (stateCountV[4] < maxCountH
										&& Math.abs((stateCountV[0] + stateCountV[1] + stateCountV[2] + stateCountV[3] + stateCountV[4]) - stateCountTotal) * 5 < stateCountTotal
										&& isFinderPattern(stateCountV)) {
									centerJfloat = centerFromEnd(stateCountV, rightJ);
								} else {
									centerJfloat = Float.NaN;
								}
							} else {
								centerJfloat = Float.NaN;
							}
						} else {
							centerJfloat = Float.NaN;
						}
					} else {
						centerJfloat = Float.NaN;
					}
				} else {
					centerJfloat = Float.NaN;
				}
			} else {
				centerJfloat = Float.NaN;
			}
			if (!Float.isNaN(centerJfloat)) {
				// Cross-check along the diagonal through the new center
				final int centerCol = (int) centerJfloat;
				Arrays.fill(stateCountV, 0);
				int offset;
				// Walks up-left from the new centre; the loop stops before row or column would
				// drop below zero.
				for (offset = 0; centerRow >= offset && centerCol >= offset && b.get(centerCol - offset, centerRow - offset); offset++) {
					stateCountV[2]++;
				}
				boolean confirmed = false;
				// Unlike the earlier recounts, the diagonal runs have no maxCount cap; each run
				// only needs at least one pixel.
				if (stateCountV[2] != 0) {
					for (; centerRow >= offset && centerCol >= offset && !b.get(centerCol - offset, centerRow - offset); offset++) {
						stateCountV[1]++;
					}
					if (stateCountV[1] != 0) {
						for (; centerRow >= offset && centerCol >= offset && b.get(centerCol - offset, centerRow - offset); offset++) {
							stateCountV[0]++;
						}
						if (stateCountV[0] != 0) {
							final int maxY = b.getHeight();
							final int maxX = b.getWidth();
							int offset2 = 1;
							while (centerRow + offset2 < maxY && centerCol + offset2 < maxX && b.get(centerCol + offset2, centerRow + offset2)) {
								stateCountV[2]++;
								offset2++;
							}
							while (centerRow + offset2 < maxY && centerCol + offset2 < maxX && !b.get(centerCol + offset2, centerRow + offset2)) {
								stateCountV[3]++;
								offset2++;
							}
							if (stateCountV[3] != 0) {
								while (centerRow + offset2 < maxY && centerCol + offset2 < maxX && b.get(centerCol + offset2, centerRow + offset2)) {
									stateCountV[4]++;
									offset2++;
								}
								if (stateCountV[4] != 0) {
									int sT = 0;
									boolean allSet = true;
									for (int k = 0; k < 5; ++k) {
										final int sTI = stateCountV[k];
										if (sTI == 0) {
											allSet = false;
											break;
										}
										sT += sTI;
									}
									// The diagonal tolerance is mS / 1.333, about three quarters
									// of a module, looser than the half module in isFinderPattern.
									// Example: counts 2,2,6,2,2 give mS 2 and a limit of about
									// 1.5.
									if (allSet && sT >= 7) {
										final float mS = sT / 7.0f;
										final float min = mS / 1.333f;
										confirmed = (Math.abs(mS - stateCountV[0]) < min) && (Math.abs(mS - stateCountV[1]) < min) && (Math.abs(3.0f * mS - stateCountV[2]) < 3.0f * min) && (Math.abs(mS - stateCountV[3]) < min) && (Math.abs(mS - stateCountV[4]) < min);
									}
								}
							}
						}
					}
				}
				if (confirmed) {
					// The module size comes from the horizontal run total, not from the recounts.
					// Example: total 14 gives 2.
					float newModuleSize = stateCountTotal / 7.0f;
					boolean combined = false;
					final ArrayList referenceList = candidates;
					for (int index = 0; index < referenceList.size(); index++) {
						FinderPoint referencePoint = (FinderPoint) referenceList.get(index);
						final float oldSize = referencePoint.estimatedModuleSize;
						final float oldX = referencePoint.getX();
						// Look for about the same center and module size:
						if (Math.abs(centerIfloat - referencePoint.getY()) <= newModuleSize && Math.abs(centerJfloat - oldX) <= newModuleSize) {
							final float sizeDiff = Math.abs(newModuleSize - oldSize);
							// Sizes match when they differ by at most one pixel or by at most the
							// old size itself.
							if (sizeDiff <= 1.0F || sizeDiff <= oldSize) {
								// Average in this new point: new size, new count, new average position
								int newCount = referencePoint.count + 1;
								float oldCount = referencePoint.count;
								float newCountF = newCount;
								float newY = (referencePoint.getY() * oldCount + centerIfloat) / newCountF;
								referenceList.set(index, new FinderPoint((oldX * oldCount + centerJfloat) / newCountF, newY, (oldCount * oldSize + newModuleSize) / newCountF, newCount));
								combined = true;
								break;
							}
						}
					}
					// Only a centre matching no candidate is added, with count 1, and reported to
					// the callback; merged centres are not reported.
					if (!combined) {
						final FinderPoint result = new FinderPoint(centerJfloat, centerIfloat, newModuleSize, 1);
						referenceList.add(result);
						if (callback != null) {
							callback.foundPossibleResultPoint(result);
						}
					}
					// Returns true both when the centre was merged and when it was added.
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Counts candidates seen at least twice and sums their module sizes into mid; fewer than three
	 * such candidates returns false. Otherwise every candidate's size is compared with mid divided
	 * by the total candidate count, and the summed absolute deviations must be at most 5 percent
	 * of mid. Example: three candidates of count 2 and size 2 give mid 6, average 2 and deviation
	 * 0, so it returns true.
	 */
	public final boolean hasConfirmedCenters() {

		final int startSize = candidates.size();
		int max = 0;
		float mid = 0.0f;
		for (final FinderPoint point : (ArrayList<FinderPoint>) candidates) {
			if (point.count >= 2) {
				max++;
				mid += point.estimatedModuleSize;
			}
		}
		
		if (max < 3) {
			return false;
		}

		float total = 0.0f;
		final float average = mid / startSize;
		for (final FinderPoint point : (ArrayList<FinderPoint>) candidates) {
			total += Math.abs(point.estimatedModuleSize - average);
		}
		return total <= mid * 0.05f;
	}
	
    /**
     * Sorts candidates in ascending order of estimated module size using Float.compare, which
     * places NaN after every other value.
     */
    public static final class ModuleSizeComparator implements Comparator, Serializable {
    	@Override
    	public final int compare(final Object centerX, final Object centerY) {
    		final float valueA = ((FinderPoint) centerX).estimatedModuleSize;
    		final float valueB = ((FinderPoint) centerY).estimatedModuleSize;
            return Float.compare(valueA, valueB);
        }
    }
}
