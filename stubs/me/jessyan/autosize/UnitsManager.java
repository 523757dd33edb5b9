// Stand-in for AndroidAutoSize's UnitsManager (not served here): keeps whether sp units are adapted.
package me.jessyan.autosize;

public final class UnitsManager {
    private boolean supportSP = true;

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }
}
