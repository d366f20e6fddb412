/*
 * Static helpers that build strings with StringBuilder or concatenation, plus a few that also log,
 * report an error or read a binder from a Parcel. Methods taking a builder append to the caller's
 * builder and keep what it already held, so a reused builder keeps growing. A size argument only
 * presets the builder's capacity and does not limit the length.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.services.binder.RemoteObject;
import app.services.common.ErrorReporter;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    /**
     * Example: value 5, start 1, scale 2, base 10 gives (5 - 1) * 2 + 10 = 18.
     */
    public static float lerp(float value, float start, float scale, float base) {
        return (value - start) * scale + base;
    }

    public static int lengthOffset(String str, int loc) {
        // A null str is turned into "null" and counts as 4; "abc" with loc 2 gives 5.
        return String.valueOf(str).length() + loc;
    }

    public static String concat(String prefix, String s) {
        return prefix + s;
    }

    public static String concat3(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    /**
     * Returns the whole builder, not only a and b: newBuilder("/data/data/") with "pkg" and
     * "/databases/" gives "/data/data/pkg/databases/".
     */
    public static String appendAndGet(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * The parser's position description comes before the message.
     */
    public static String appendPosition(XmlPullParser what, StringBuilder builder, String message) {
        builder.append(what.getPositionDescription());
        builder.append(message);
        return builder.toString();
    }

    public static StringBuilder buildString(int size, String formPrefix, String formSuffix, String query, String amp) {
        return new StringBuilder(size).append(formPrefix).append(formSuffix).append(query).append(amp);
    }

    public static StringBuilder newBuilder(String databasePath) {
        return new StringBuilder().append(databasePath);
    }

    /**
     * The fragment is appended through its toString before logging at debug level.
     */
    public static void logFragment(StringBuilder msg, Fragment fragment, String tag) {
        msg.append(fragment);
        Log.d(tag, msg.toString());
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    /**
     * Logs the whole builder at warn level, including anything it held before.
     */
    public static void appendAndWarn(StringBuilder builder, String a, String b, String c, String tag) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        Log.w(tag, builder.toString());
    }

    /**
     * Reports the error, then returns a RemoteException with no message; the caller has to throw
     * it.
     */
    public static RemoteException createRemoteException(String str, Throwable ex) {
        ErrorReporter.report(str, ex);
        return new RemoteException();
    }

    /**
     * Recycles the parcel after reading, so the caller must not use it afterwards.
     */
    public static RemoteObject readInterface(Parcel parcel) {
        RemoteObject remoteObject = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return remoteObject;
    }

    /**
     * Example: ("fullform", 1) gives "fullform1".
     */
    public static String buildWithInt(int size, String databasePath, int version) {
        return new StringBuilder(size).append(databasePath).append(version).toString();
    }

    public static String buildWithInts(int size, String channelId, int javaVersion, String bitRepresentation, int masterType) {
        return new StringBuilder(size).append(channelId).append(javaVersion).append(bitRepresentation).append(masterType).toString();
    }

    public static String buildPair(int size, String channelId, String javaVersion) {
        return new StringBuilder(size).append(channelId).append(javaVersion).toString();
    }

    public static String buildTriple(int size, String channelId, String bitRepresentation, String masterType) {
        return new StringBuilder(size).append(channelId).append(bitRepresentation).append(masterType).toString();
    }

    public static String appendViewText(RecyclerView recyclerView, StringBuilder formBuilder) {
        formBuilder.append(recyclerView.toString());
        return formBuilder.toString();
    }

    /**
     * A null fragment shows as "null" between start and end.
     */
    public static String concatFragment(String start, Fragment fragment, String end) {
        return start + fragment + end;
    }
}
