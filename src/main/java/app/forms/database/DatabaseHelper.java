package app.forms.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import app.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens fullform.db, copying it from the app assets on first run since onCreate builds no tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static String DB_PATH = "";
    private static final String DB_NAME = "fullform.db";
    public final Context context;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        // From API 17 the path comes from the app's data directory; earlier releases use the fixed
        // /data/data/<package>/databases/ form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = StringUtils.appendAndGet(new StringBuilder(), context.getApplicationInfo().dataDir, "/databases/");
        } else {
            DB_PATH = StringUtils.appendAndGet(StringUtils.newBuilder("/data/data/"), context.getPackageName(), "/databases/");
        }
        this.context = context;
        File dbFile = new File(StringUtils.appendAndGet(new StringBuilder(), DB_PATH, DB_NAME));
        // Opening and closing once creates the databases directory and an empty file that the
        // asset copy then overwrites.
        if (!dbFile.exists()) {
            this.getReadableDatabase();
            close();
            try {
                this.copyDatabase();
            } catch (IOException e) {
                // A failed copy aborts construction with an Error rather than leaving an empty
                // database open.
                throw new Error("ErrorCopyingDataBase");
            }
        }
        this.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Copies database from local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     * @throws IOException
     * On failure of copying database.
     */
    public final void copyDatabase() throws IOException {
        InputStream inputStream = this.context.getAssets().open(DB_NAME);
        OutputStream outputStream = new FileOutputStream(StringUtils.appendAndGet(new StringBuilder(), DB_PATH, DB_NAME));
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        // Streams are closed only on success; an exception during the copy leaves them open.
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {
    }

    @Override
    public synchronized void close() {
        super.close();
    }

}
