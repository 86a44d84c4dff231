// Stand-in for Hawk 1.x (com.orhanobut:hawk), which no registry here serves: only what
// MyApplication calls. Written from its callers, not from the library.
package com.orhanobut.hawk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class HawkBuilder {

    public enum EncryptionMethod {
        MEDIUM
    }

    EncryptionMethod encryptionMethod;
    SQLiteDatabase storage;
    LogLevel logLevel;

    /** Opens the key-value table in the app's database "Hawk", creating it on first use. */
    public static SQLiteDatabase newSqliteStorage(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("Hawk", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS hawk (hawk_key TEXT PRIMARY KEY, hawk_value TEXT)");
        return db;
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
        return this;
    }

    public HawkBuilder setStorage(SQLiteDatabase storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public void build() {
        Hawk.settings = this;
    }
}
