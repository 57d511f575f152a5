/*
 * Keeps calculator settings in the private SharedPreferences file "SettingsValues" so they last
 * across restarts. Each setting has a setter and getter pair that share one fixed key, and each
 * method looks up the preferences again through the stored context. A getter returns a fixed
 * default when nothing has been saved yet: "rad" for the angle unit, "on" for hyp mode, false for
 * flags, 0 for numbers and an empty string for memory. The angle unit and hyp mode are written
 * with commit, while every other setting uses apply.
 */
package com.landerex.Calculatorapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves settings so they are kept after every restart of the program
 */
public class prfManager {
    /**
     * context used to reach the shared preferences
     */
    Context context;

    /**
     * The context is kept for every later preferences lookup, so each call needs it to still be
     * usable.
     */
    public prfManager(Context context) {
        this.context = context;
    }

    public void SaveAngleUnit(String mode) {
        // Each method looks up the preferences file by name, and Android returns the same shared
        // instance for the same name.
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        edprod.putString("mode", mode);
        // commit writes synchronously on the calling thread, and its boolean result is not checked
        // here.
        edprod.commit();
    }

    public String GetAngleUnit() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        // Returns "rad" until SaveAngleUnit has been called once.
        return prod.getString("mode", "rad");
    }

    public void Savehypmode(String hypmode) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        edprod.putString("hypmode", hypmode);
        edprod.commit();
    }

    public String Gethypmode() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        // Returns "on" until Savehypmode has stored a value.
        return prod.getString("hypmode", "on");
    }

    public void SetDarkMode(boolean state) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        // The state is stored under the key "editor", and GetDarkMode reads the same key.
        edprod.putBoolean("editor", state);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // GetDarkMode call right after already sees the new state.
        edprod.apply();
    }

    public boolean GetDarkMode() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        // Returns false until SetDarkMode has been called.
        return prod.getBoolean("editor", false);
    }

    public void SetAutoCalcVal(boolean val) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        // Stored under "AutoCalcFlag", the same key GetAutoCalcVal reads.
        edprod.putBoolean("AutoCalcFlag", val);
        edprod.apply();

    }

    public boolean GetAutoCalcVal() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        return prod.getBoolean("AutoCalcFlag", false);
    }

    public void SetRoundres(boolean val) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        // Stored under "RoundresFlag", which GetRoundres reads with a default of false.
        edprod.putBoolean("RoundresFlag", val);
        edprod.apply();

    }

    public boolean GetRoundres() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        return prod.getBoolean("RoundresFlag", false);
    }

    public void SetlastCalcVal(boolean val) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        // Stored under "lastCalcFlag", which GetlastCalcVal reads with a default of false.
        edprod.putBoolean("lastCalcFlag", val);
        edprod.apply();
    }

    public boolean GetlastCalcVal() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        return prod.getBoolean("lastCalcFlag", false);
    }

    public void SetSound(boolean val) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        edprod.putBoolean("Sound", val);
        edprod.apply();
    }

    public boolean GetSound() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        // Defaults to false, so click sound stays off until SetSound(true) is saved.
        return prod.getBoolean("Sound", false);
    }

    public void SetVib(boolean val) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        edprod.putBoolean("Vib", val);
        edprod.apply();
    }

    public boolean GetVib() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        // Defaults to false, so vibration stays off until SetVib(true) is saved.
        return prod.getBoolean("Vib", false);
    }

    public void SetColor(int val) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        edprod.putInt("color", val);
        edprod.apply();
    }

    public int GetColor() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        // Returns 0 when no color has been saved, so callers get 0 rather than an error.
        return prod.getInt("color", 0);
    }

    public void Savedecpre(int val) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        edprod.putInt("Precision", val);
        edprod.apply();
    }

    public int Getdecpre() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        // Returns 0 when no precision has been saved.
        return prod.getInt("Precision", 0);
    }

    // set & get the stored memory value

    public void SaveMemory(String mem) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        // The memory value is kept as text, so callers do their own conversion to and from
        // numbers.
        edprod.putString("Mem", mem);
        edprod.apply();
    }

    public String GetMemory() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        // Callers must handle the empty string that comes back when no memory has been saved.
        return prod.getString("Mem", "");
    }

    public void SetDecStatus(boolean St) {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        SharedPreferences.Editor edprod = prod.edit();
        // Saved under the key "St", which GetDecStatus reads with a default of false.
        edprod.putBoolean("St", St);
        edprod.apply();
    }

    public boolean GetDecStatus() {
        SharedPreferences prod = context.getSharedPreferences("SettingsValues", Context.MODE_PRIVATE);
        return prod.getBoolean("St", false);
    }
}
