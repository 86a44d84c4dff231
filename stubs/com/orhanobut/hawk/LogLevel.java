// Stand-in for Hawk 1.x (com.orhanobut:hawk), which no registry here serves: only what
// MyApplication calls. Written from its callers, not from the library.
package com.orhanobut.hawk;

public enum LogLevel {
    FULL
}
