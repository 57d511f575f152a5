/*
 * Holds app-wide settings and calculator state in public static fields, one copy per process,
 * which the settings screen fills from its saved choices.
 */
package com.landerex.Calculatorapp;

import android.content.Context;

public class Statics {
    public static String Anglemode="rad";
    public static Context context;
    public static int mDefaultColor;
    public static int nightcolor;
    public static String hypermode="on";
    public static String op, ANS= "";
    public static Boolean modeAngleUnit = true;
    /**
     * Copies the reference modeAngleUnit holds at class load; reassigning either field later
     * leaves the other unchanged.
     */
    public static Boolean modeToggle = modeAngleUnit;
    public static Boolean autocalc=false;
    public static Boolean showlastcalc=false;
    public static Boolean roundres=false;
    public static boolean rb_deg=false;
    public static boolean rb_rad=false;
    public static boolean equal_status = false;
    public static boolean Sound = false;
    public static boolean Vib = false;
    public static String MemoryVal="";
    public static String lastres="";
    public static int DecPrecision = 0;
    public static boolean colorstatus = false;
    public static boolean complexOn = false;

}
