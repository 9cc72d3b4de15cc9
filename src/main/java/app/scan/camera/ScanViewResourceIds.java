/*
 * Holds two fixed arrays of integer attribute ids, the first with two entries and the second with
 * one.
 */
package app.scan.camera;

public abstract class ScanViewResourceIds {
    public static final int[] cameraAttrIds;
    public static final int[] scanAttrIds;

    static {
        cameraAttrIds = new int[]{2130904314, 2130904326};
        scanAttrIds = new int[]{2130904313};
    }
}
