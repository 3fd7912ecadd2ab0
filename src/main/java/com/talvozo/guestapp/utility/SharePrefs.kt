/*
 * Thin helpers over private-mode SharedPreferences. Overloads take the file name and key either as
 * string resource ids, resolved through context.getString, or as raw strings. Each write opens an
 * editor and commits it with apply, which updates memory at once and writes to disk in the
 * background. Reads fall back to null, 0 or false when a key is missing.
 */
package com.talvozo.guestapp.utility

import android.content.Context
import android.util.Log
import com.google.gson.Gson

object SharePrefs {
    
    /**
     * Both Int parameters are string resource ids, not values; an invalid id makes getString
     * throw.
     */
    fun putString(context: Context, fileName: Int, key: Int, value: String?) {
        val sharedPref =
            context.getSharedPreferences(context.getString(fileName), Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            // For SharedPreferences, putting a null string is the same as removing the key.
            putString(context.getString(key), value)
            apply()
        }
    }

    fun putString(context: Context, fileName: Int, key: String, value: String?) {
        val sharedPref = context.getSharedPreferences(context.getString(fileName), Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString(key,value)
            apply()
        }
    }

    fun putString(context: Context, fileName: String, key: String, value: String?) {
        val sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putString(key,value)
            apply()
        }
    }

    fun putInt(context: Context, fileName: String, key: String, value: Int) {
        val sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putInt(key,value)
            apply()
        }
    }

    fun putBoolean(context: Context, fileName: String, key: String, value: Boolean) {
        val sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            putBoolean(key,value)
            apply()
        }
    }

    /**
     * An id-based key reaches the same entry as a raw-string key only when the resource text
     * equals that string.
     */
    fun getString(context: Context, filename: Int, key: Int): String? {
        val sharedPref = context.getSharedPreferences(context.getString(filename), Context.MODE_PRIVATE)
        return sharedPref.getString(context.getString(key),null)
    }

    fun getString(context: Context, filename: Int, key: String): String? {
        val sharedPref = context.getSharedPreferences(context.getString(filename), Context.MODE_PRIVATE)
        return sharedPref.getString(key,null)
    }

    fun getString(context: Context, filename: String, key: String): String? {
        val sharedPref = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        return sharedPref.getString(key,null)
    }

    //Return default value when key not exist
    fun getInt(context: Context, filename: String, key: String): Int? {
        // Never returns null despite the nullable type; a missing key and a stored 0 both give 0.
        val sharedPref = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        // A key holding a non-int value makes getInt throw ClassCastException.
        return sharedPref.getInt(key,0)
    }

    fun getBoolean(context: Context, filename: String, key: String): Boolean {
        val sharedPref = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        // A missing key reads as false, so it cannot be told apart from a stored false.
        return sharedPref.getBoolean(key,false)
    }


    fun removeKey(context: Context, fileName: String, key: String){
        val sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        with (sharedPref.edit()) {
            // Removing a key that does not exist leaves the file unchanged.
            remove(key)
            apply()
        }
    }

    fun logData(tag : String = "UIThread LOG",data: Any){
        // Writes to the log at error level and serializes data with a new Gson instance on every
        // call.
        Log.e(tag, Gson().toJson(data))
    }
}
