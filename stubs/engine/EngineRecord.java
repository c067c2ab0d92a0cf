package engine;

/**
 * Stand-in for the native game engine, Java side: reads what the engine stand-in
 * (stubs/native/engine.c, loaded by NativeLibLoader as libwar / libcards) was told, and the bridge
 * objects it holds, so a test or the start run can play the engine's part.
 */
public final class EngineRecord {
    static {
        // The same library NativeLibLoader loads for every SKU (libcards.so is a link to libwar.so).
        System.loadLibrary("war");
    }

    private EngineRecord() {}

    /** Every native call so far, oldest first, as "BridgeClass.jniMethod(args)". */
    public static native String[] calls();

    /** Forgets the recorded calls (the kept bridges stay). */
    public static native void clear();

    /** The live object that jniBridgeInit handed the engine for that bridge class, or null. */
    public static native Object bridge(String simpleClassName);
}
