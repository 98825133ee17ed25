// Stand-in for MobSDK (not served): initialisation of the Mob SDKs (ShareSDK, SMSSDK); nothing to set up here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
