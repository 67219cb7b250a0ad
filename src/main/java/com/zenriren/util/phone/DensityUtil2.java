package com.zenriren.util.phone;

/**
 * The same dp conversion as {@link DensityUtil}, under the name most callers import.
 */
public class DensityUtil2 extends DensityUtil {
}
