// Stand-in for AndroidAutoSize (not served): the library rescales density to the app's design width; this
// stand-in does not, so the density stays as the system sets it.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
