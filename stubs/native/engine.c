/*
 * Stand-in for the native game engine (libwar.so / libcards.so): it implements every `native`
 * method of the Java bridges and of NativeChassis. It keeps the bridge object each jniBridgeInit
 * hands it (one per bridge class), records every call with its arguments, returns plain defaults,
 * and does nothing else. engine.EngineRecord reads the record and the kept bridges, so a test or
 * the start run can play the engine's part by calling a bridge's jni* callbacks on that object.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char **calls;
static int ncalls, capcalls;
static struct { char name[64]; jobject obj; } kept[64];

static void record(const char *fmt, ...)
{
    char buf[4096];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(buf, sizeof buf, fmt, ap);
    va_end(ap);
    pthread_mutex_lock(&lock);
    if (ncalls == capcalls) {
        capcalls = capcalls ? capcalls * 2 : 256;
        calls = realloc(calls, capcalls * sizeof *calls);
    }
    calls[ncalls++] = strdup(buf);
    pthread_mutex_unlock(&lock);
}

static int slot(const char *name)
{
    int i, free = -1;
    for (i = 0; i < 64; i++) {
        if (kept[i].obj && strcmp(kept[i].name, name) == 0) return i;
        if (!kept[i].obj && free < 0) free = i;
    }
    return free;
}

static void keep(JNIEnv *env, const char *name, jobject self)
{
    pthread_mutex_lock(&lock);
    int i = slot(name);
    if (kept[i].obj) (*env)->DeleteGlobalRef(env, kept[i].obj);
    snprintf(kept[i].name, sizeof kept[i].name, "%s", name);
    kept[i].obj = (*env)->NewGlobalRef(env, self);
    pthread_mutex_unlock(&lock);
}

static void drop(JNIEnv *env, const char *name, jobject self)
{
    pthread_mutex_lock(&lock);
    int i = slot(name);
    if (i >= 0 && kept[i].obj && (*env)->IsSameObject(env, kept[i].obj, self)) {
        (*env)->DeleteGlobalRef(env, kept[i].obj);
        kept[i].obj = NULL;
    }
    pthread_mutex_unlock(&lock);
}

static const char *str(JNIEnv *env, jstring s) { return s ? (*env)->GetStringUTFChars(env, s, NULL) : "null"; }
static void unstr(JNIEnv *env, jstring s, const char *c) { if (s) (*env)->ReleaseStringUTFChars(env, s, c); }
static int arrlen(JNIEnv *env, jarray a) { return a ? (*env)->GetArrayLength(env, a) : -1; }

/* engine.EngineRecord: what the stand-in engine was told, and the bridges it holds. */

JNIEXPORT jobjectArray JNICALL Java_engine_EngineRecord_calls(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    jobjectArray out = (*env)->NewObjectArray(env, ncalls, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (int i = 0; i < ncalls; i++) {
        jstring s = (*env)->NewStringUTF(env, calls[i]);
        (*env)->SetObjectArrayElement(env, out, i, s);
        (*env)->DeleteLocalRef(env, s);
    }
    pthread_mutex_unlock(&lock);
    return out;
}

JNIEXPORT void JNICALL Java_engine_EngineRecord_clear(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    for (int i = 0; i < ncalls; i++) free(calls[i]);
    ncalls = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jobject JNICALL Java_engine_EngineRecord_bridge(JNIEnv *env, jclass cls, jstring name)
{
    const char *c = (*env)->GetStringUTFChars(env, name, NULL);
    pthread_mutex_lock(&lock);
    int i = slot(c);
    jobject o = i >= 0 && kept[i].obj ? (*env)->NewLocalRef(env, kept[i].obj) : NULL;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, name, c);
    return o;
}

/* The bridges' natives, as javac -h names them. */

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Debug_BridgeJennyBumps_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeJennyBumps", self); record("BridgeJennyBumps.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Debug_BridgeJennyBumps_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeJennyBumps", self); record("BridgeJennyBumps.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_Focus_BridgeAudioSafeness_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeAudioSafeness", self); record("BridgeAudioSafeness.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_Focus_BridgeAudioSafeness_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeAudioSafeness", self); record("BridgeAudioSafeness.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_Focus_BridgeAudioSafeness_jniShoutWhetherAudioSafe(JNIEnv *env, jobject self, jboolean isSafe)
{ record("BridgeAudioSafeness.jniShoutWhetherAudioSafe(%d)", (int) isSafe); }

JNIEXPORT jboolean JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_IoInfo_BridgeKeystrokes_jniBackKeyPressed(JNIEnv *env, jobject self)
{ record("BridgeKeystrokes.jniBackKeyPressed()"); return JNI_FALSE; }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_IoInfo_BridgeKeystrokes_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeKeystrokes", self); record("BridgeKeystrokes.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_IoInfo_BridgeKeystrokes_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeKeystrokes", self); record("BridgeKeystrokes.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_IoInfo_BridgeSensoryGyro_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeSensoryGyro", self); record("BridgeSensoryGyro.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_IoInfo_BridgeSensoryGyro_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeSensoryGyro", self); record("BridgeSensoryGyro.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_IoInfo_BridgeSensoryGyro_jniSensoryEventMagAccel(JNIEnv *env, jobject self, jfloat x, jfloat y, jfloat z, jlong timestamp)
{
    record("BridgeSensoryGyro.jniSensoryEventMagAccel(%g, %g, %g, %lld)", (double) x, (double) y, (double) z, (long long) timestamp);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_IoInfo_BridgeSensoryGyro_jniSensoryEventQuatOrient(JNIEnv *env, jobject self, jfloat w, jfloat x, jfloat y, jfloat z, jlong timestamp)
{
    record("BridgeSensoryGyro.jniSensoryEventQuatOrient(%g, %g, %g, %g, %lld)", (double) w, (double) x, (double) y, (double) z, (long long) timestamp);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_StatusInfo_BridgeDeviceMonitor_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeDeviceMonitor", self); record("BridgeDeviceMonitor.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Device_StatusInfo_BridgeDeviceMonitor_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeDeviceMonitor", self); record("BridgeDeviceMonitor.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_AlertViews_BridgeGameAlertBox_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGameAlertBox", self); record("BridgeGameAlertBox.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_AlertViews_BridgeGameAlertBox_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGameAlertBox", self); record("BridgeGameAlertBox.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_AlertViews_BridgeGameAlertBox_jniDeliverAlertBoxResponse(JNIEnv *env, jobject self, jint requesterId, jint buttonPressed)
{ record("BridgeGameAlertBox.jniDeliverAlertBoxResponse(%d, %d)", (int) requesterId, (int) buttonPressed); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_Bobo_BridgeBobo_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeBobo", self); record("BridgeBobo.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_Bobo_BridgeBobo_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeBobo", self); record("BridgeBobo.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_BridgeNotification_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeNotification", self); record("BridgeNotification.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_BridgeNotification_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeNotification", self); record("BridgeNotification.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewRelay_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGameViewRelay", self); record("BridgeGameViewRelay.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewRelay_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGameViewRelay", self); record("BridgeGameViewRelay.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewRelay_jniRenderAreaCreated(JNIEnv *env, jobject self)
{ record("BridgeGameViewRelay.jniRenderAreaCreated()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewRelay_jniRenderAreaDisplayInfoSetup(JNIEnv *env, jobject self, jint width, jint height, jfloat widthMM, jfloat heightMM)
{
    record("BridgeGameViewRelay.jniRenderAreaDisplayInfoSetup(%d, %d, %g, %g)", (int) width, (int) height, (double) widthMM, (double) heightMM);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewRelay_jniRenderAreaInvalid(JNIEnv *env, jobject self)
{ record("BridgeGameViewRelay.jniRenderAreaInvalid()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewRelay_jniRenderAreaReady(JNIEnv *env, jobject self)
{ record("BridgeGameViewRelay.jniRenderAreaReady()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewRelay_jniRenderAreaRecreated(JNIEnv *env, jobject self)
{ record("BridgeGameViewRelay.jniRenderAreaRecreated()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewRelay_jniRenderAreaResized(JNIEnv *env, jobject self, jint width, jint height)
{ record("BridgeGameViewRelay.jniRenderAreaResized(%d, %d)", (int) width, (int) height); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewTouches_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGameViewTouches", self); record("BridgeGameViewTouches.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewTouches_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGameViewTouches", self); record("BridgeGameViewTouches.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewTouches_jniHandleActionCancel(JNIEnv *env, jobject self, jintArray pointIds, jfloatArray xPositions, jfloatArray yPositions, jlongArray timestamps)
{
    record("BridgeGameViewTouches.jniHandleActionCancel([%d], [%d], [%d], [%d])", arrlen(env, pointIds), arrlen(env, xPositions), arrlen(env, yPositions), arrlen(env, timestamps));
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewTouches_jniHandleActionDown(JNIEnv *env, jobject self, jint pointId, jfloat x, jfloat y, jlong eventTimestamp)
{
    record("BridgeGameViewTouches.jniHandleActionDown(%d, %g, %g, %lld)", (int) pointId, (double) x, (double) y, (long long) eventTimestamp);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewTouches_jniHandleActionMove(JNIEnv *env, jobject self, jintArray pointIds, jfloatArray xPositions, jfloatArray yPositions, jlongArray timestamps)
{
    record("BridgeGameViewTouches.jniHandleActionMove([%d], [%d], [%d], [%d])", arrlen(env, pointIds), arrlen(env, xPositions), arrlen(env, yPositions), arrlen(env, timestamps));
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Display_GameViews_BridgeGameViewTouches_jniHandleActionUp(JNIEnv *env, jobject self, jint pointId, jfloat x, jfloat y, jlong eventTimestamp)
{
    record("BridgeGameViewTouches.jniHandleActionUp(%d, %g, %g, %lld)", (int) pointId, (double) x, (double) y, (long long) eventTimestamp);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_File_XpkAccess_BridgeXpkAccess_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeXpkAccess", self); record("BridgeXpkAccess.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_File_XpkAccess_BridgeXpkAccess_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeXpkAccess", self); record("BridgeXpkAccess.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_BridgeGameNotificator_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGameNotificator", self); record("BridgeGameNotificator.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_BridgeGameNotificator_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGameNotificator", self); record("BridgeGameNotificator.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_BridgeGamePersona_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGamePersona", self); record("BridgeGamePersona.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_BridgeGamePersona_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGamePersona", self); record("BridgeGamePersona.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_BridgeGamePersona_jniBridgeTest(JNIEnv *env, jobject self)
{ record("BridgeGamePersona.jniBridgeTest()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_Quietuses_BridgeSimmering_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeSimmering", self); record("BridgeSimmering.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_Quietuses_BridgeSimmering_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeSimmering", self); record("BridgeSimmering.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_Quietuses_BridgeSimmering_jniSimmerOnTheBackBurnerUntilDoneOrAppResumeEvent(JNIEnv *env, jobject self)
{ record("BridgeSimmering.jniSimmerOnTheBackBurnerUntilDoneOrAppResumeEvent()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_TextLinguistics_BridgeTextL18Ning_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeTextL18Ning", self); record("BridgeTextL18Ning.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_TextLinguistics_BridgeTextL18Ning_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeTextL18Ning", self); record("BridgeTextL18Ning.jniBridgeInit()"); }

JNIEXPORT jstring JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Game_TextLinguistics_BridgeTextL18Ning_jniGetLocalizedText(JNIEnv *env, jobject self, jstring key)
{
    const char *c_key = str(env, key);
    record("BridgeTextL18Ning.jniGetLocalizedText(%s)", c_key);
    unstr(env, key, c_key);
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Lifecycles_BridgeLifecycleRelay_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeLifecycleRelay", self); record("BridgeLifecycleRelay.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Lifecycles_BridgeLifecycleRelay_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeLifecycleRelay", self); record("BridgeLifecycleRelay.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Lifecycles_BridgeLifecycleRelay_jniPropagateAppFlowEvent(JNIEnv *env, jobject self, jint id)
{ record("BridgeLifecycleRelay.jniPropagateAppFlowEvent(%d)", (int) id); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "NativeChassis", self); record("NativeChassis.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "NativeChassis", self); record("NativeChassis.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniChassisInitializeMounts(JNIEnv *env, jobject self, jstring extraOutputDir)
{
    const char *c_extraOutputDir = str(env, extraOutputDir);
    record("NativeChassis.jniChassisInitializeMounts(%s)", c_extraOutputDir);
    unstr(env, extraOutputDir, c_extraOutputDir);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniChassisPause(JNIEnv *env, jobject self)
{ record("NativeChassis.jniChassisPause()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniChassisResume(JNIEnv *env, jobject self)
{ record("NativeChassis.jniChassisResume()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniChassisShutdown(JNIEnv *env, jobject self)
{ record("NativeChassis.jniChassisShutdown()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniChassisStartup(JNIEnv *env, jobject self)
{ record("NativeChassis.jniChassisStartup()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniChassisStop(JNIEnv *env, jobject self)
{ record("NativeChassis.jniChassisStop()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_NativeChassis_jniConstructChassis(JNIEnv *env, jobject self, jstring jsonStartParams, jobject assetManager)
{
    const char *c_jsonStartParams = str(env, jsonStartParams);
    record("NativeChassis.jniConstructChassis(%s, %s)", c_jsonStartParams, "obj");
    unstr(env, jsonStartParams, c_jsonStartParams);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMPGAppRater_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeMPGAppRater", self); record("BridgeMPGAppRater.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMPGAppRater_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeMPGAppRater", self); record("BridgeMPGAppRater.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMPGAppRater_jniSetApprovedDeviceFlag(JNIEnv *env, jobject self, jboolean flag)
{ record("BridgeMPGAppRater.jniSetApprovedDeviceFlag(%d)", (int) flag); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMPGAppRater_jniSetDeviceProperties(JNIEnv *env, jobject self, jstring model, jstring mfr, jstring localeCode, jstring rom, jstring android_id)
{
    const char *c_model = str(env, model);
    const char *c_mfr = str(env, mfr);
    const char *c_localeCode = str(env, localeCode);
    const char *c_rom = str(env, rom);
    const char *c_android_id = str(env, android_id);
    record("BridgeMPGAppRater.jniSetDeviceProperties(%s, %s, %s, %s, %s)", c_model, c_mfr, c_localeCode, c_rom, c_android_id);
    unstr(env, model, c_model);
    unstr(env, mfr, c_mfr);
    unstr(env, localeCode, c_localeCode);
    unstr(env, rom, c_rom);
    unstr(env, android_id, c_android_id);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMPGAppRater_jniSetSDKVersion(JNIEnv *env, jobject self, jint sdk_version)
{ record("BridgeMPGAppRater.jniSetSDKVersion(%d)", (int) sdk_version); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMPGPribeLix_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeMPGPribeLix", self); record("BridgeMPGPribeLix.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMPGPribeLix_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeMPGPribeLix", self); record("BridgeMPGPribeLix.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMPGPribeLix_jniRegisterOLID(JNIEnv *env, jobject self, jstring olid)
{
    const char *c_olid = str(env, olid);
    record("BridgeMPGPribeLix.jniRegisterOLID(%s)", c_olid);
    unstr(env, olid, c_olid);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgAdjustalytics_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeMpgAdjustalytics", self); record("BridgeMpgAdjustalytics.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgAdjustalytics_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeMpgAdjustalytics", self); record("BridgeMpgAdjustalytics.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgAnalyticals_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeMpgAnalyticals", self); record("BridgeMpgAnalyticals.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgAnalyticals_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeMpgAnalyticals", self); record("BridgeMpgAnalyticals.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgChartboostalytics_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeMpgChartboostalytics", self); record("BridgeMpgChartboostalytics.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgChartboostalytics_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeMpgChartboostalytics", self); record("BridgeMpgChartboostalytics.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgKabamalytics_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeMpgKabamalytics", self); record("BridgeMpgKabamalytics.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgKabamalytics_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeMpgKabamalytics", self); record("BridgeMpgKabamalytics.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgKabamalytics_jniNotifyOnPlayerCertificateExpired(JNIEnv *env, jobject self)
{ record("BridgeMpgKabamalytics.jniNotifyOnPlayerCertificateExpired()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgMobileAppTrack_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeMpgMobileAppTrack", self); record("BridgeMpgMobileAppTrack.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgMobileAppTrack_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeMpgMobileAppTrack", self); record("BridgeMpgMobileAppTrack.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgNaniganalytics_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeMpgNaniganalytics", self); record("BridgeMpgNaniganalytics.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Analyticals_BridgeMpgNaniganalytics_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeMpgNaniganalytics", self); record("BridgeMpgNaniganalytics.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_BridgeNetGeneral_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeNetGeneral", self); record("BridgeNetGeneral.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_BridgeNetGeneral_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeNetGeneral", self); record("BridgeNetGeneral.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_BridgeNetGeneral_jniNotifyWWANStatus(JNIEnv *env, jobject self, jboolean on)
{ record("BridgeNetGeneral.jniNotifyWWANStatus(%d)", (int) on); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_BridgeNetGeneral_jniNotifyWifiStatus(JNIEnv *env, jobject self, jboolean on)
{ record("BridgeNetGeneral.jniNotifyWifiStatus(%d)", (int) on); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_C4Tencent_BridgeTencentBilling_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeTencentBilling", self); record("BridgeTencentBilling.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_C4Tencent_BridgeTencentBilling_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeTencentBilling", self); record("BridgeTencentBilling.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_C4Tencent_BridgeTencentBilling_jniMarketTcResponseLocalizedProductInfo(JNIEnv *env, jobject self, jint tid, jint response, jstring json)
{
    const char *c_json = str(env, json);
    record("BridgeTencentBilling.jniMarketTcResponseLocalizedProductInfo(%d, %d, %s)", (int) tid, (int) response, c_json);
    unstr(env, json, c_json);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_C4Tencent_BridgeTencentBilling_jniMarketTcResponseProductConsumeResult(JNIEnv *env, jobject self, jint tid, jint response, jstring itemId)
{
    const char *c_itemId = str(env, itemId);
    record("BridgeTencentBilling.jniMarketTcResponseProductConsumeResult(%d, %d, %s)", (int) tid, (int) response, c_itemId);
    unstr(env, itemId, c_itemId);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_C4Tencent_BridgeTencentBilling_jniMarketTcResponseProductPurchaseResult(JNIEnv *env, jobject self, jint tid, jint response, jstring itemId, jstring receiptData)
{
    const char *c_itemId = str(env, itemId);
    const char *c_receiptData = str(env, receiptData);
    record("BridgeTencentBilling.jniMarketTcResponseProductPurchaseResult(%d, %d, %s, %s)", (int) tid, (int) response, c_itemId, c_receiptData);
    unstr(env, itemId, c_itemId);
    unstr(env, receiptData, c_receiptData);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGoogleBilling_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGoogleBilling", self); record("BridgeGoogleBilling.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGoogleBilling_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGoogleBilling", self); record("BridgeGoogleBilling.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGoogleBilling_jniMarketResponseLocalizedProductInfo(JNIEnv *env, jobject self, jint tid, jint response, jstring json)
{
    const char *c_json = str(env, json);
    record("BridgeGoogleBilling.jniMarketResponseLocalizedProductInfo(%d, %d, %s)", (int) tid, (int) response, c_json);
    unstr(env, json, c_json);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGoogleBilling_jniMarketResponseProductConsumeResult(JNIEnv *env, jobject self, jint tid, jint response, jstring itemId)
{
    const char *c_itemId = str(env, itemId);
    record("BridgeGoogleBilling.jniMarketResponseProductConsumeResult(%d, %d, %s)", (int) tid, (int) response, c_itemId);
    unstr(env, itemId, c_itemId);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGoogleBilling_jniMarketResponseProductPurchaseResult(JNIEnv *env, jobject self, jint tid, jint response, jstring itemId, jstring receiptData)
{
    const char *c_itemId = str(env, itemId);
    const char *c_receiptData = str(env, receiptData);
    record("BridgeGoogleBilling.jniMarketResponseProductPurchaseResult(%d, %d, %s, %s)", (int) tid, (int) response, c_itemId, c_receiptData);
    unstr(env, itemId, c_itemId);
    unstr(env, receiptData, c_receiptData);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGoogleBilling_jniMarketResponseRecoveryCheckForUnconsumedConsumables(JNIEnv *env, jobject self, jint tid, jint response, jstring jsonReceipts)
{
    const char *c_jsonReceipts = str(env, jsonReceipts);
    record("BridgeGoogleBilling.jniMarketResponseRecoveryCheckForUnconsumedConsumables(%d, %d, %s)", (int) tid, (int) response, c_jsonReceipts);
    unstr(env, jsonReceipts, c_jsonReceipts);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGoogleBilling_jniMarketResponseRecoveryConsumedUnconsumedConsumables(JNIEnv *env, jobject self, jint tid, jint response)
{
    record("BridgeGoogleBilling.jniMarketResponseRecoveryConsumedUnconsumedConsumables(%d, %d)", (int) tid, (int) response);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGooglePlay_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGooglePlay", self); record("BridgeGooglePlay.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGooglePlay_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGooglePlay", self); record("BridgeGooglePlay.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Gplay_BridgeGooglePlay_jniGPInfoAdvertId(JNIEnv *env, jobject self, jstring id, jboolean limitAdTracking)
{
    const char *c_id = str(env, id);
    record("BridgeGooglePlay.jniGPInfoAdvertId(%s, %d)", c_id, (int) limitAdTracking);
    unstr(env, id, c_id);
}

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Share_BridgeShare_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeShare", self); record("BridgeShare.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Share_BridgeShare_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeShare", self); record("BridgeShare.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Share_BridgeShare_jniShareDone(JNIEnv *env, jobject self)
{ record("BridgeShare.jniShareDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeGooglePlusFriends_jniAchievementReplyCompleted(JNIEnv *env, jobject self)
{ record("BridgeGooglePlusFriends.jniAchievementReplyCompleted()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeGooglePlusFriends_jniAchievementReplySignoutCompleted(JNIEnv *env, jobject self)
{ record("BridgeGooglePlusFriends.jniAchievementReplySignoutCompleted()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeGooglePlusFriends_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGooglePlusFriends", self); record("BridgeGooglePlusFriends.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeGooglePlusFriends_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGooglePlusFriends", self); record("BridgeGooglePlusFriends.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeGooglePlusFriends_jniFriendInviteRequestResponse(JNIEnv *env, jobject self, jboolean answer)
{ record("BridgeGooglePlusFriends.jniFriendInviteRequestResponse(%d)", (int) answer); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeGooglePlusFriends_jniLogInNoticeAsyncOpsComplete(JNIEnv *env, jobject self)
{ record("BridgeGooglePlusFriends.jniLogInNoticeAsyncOpsComplete()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeGooglePlusFriends_jniLogOutNoticeAsyncOpsComplete(JNIEnv *env, jobject self)
{ record("BridgeGooglePlusFriends.jniLogOutNoticeAsyncOpsComplete()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeSocialFacebook_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeSocialFacebook", self); record("BridgeSocialFacebook.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeSocialFacebook_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeSocialFacebook", self); record("BridgeSocialFacebook.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Net_Social_BridgeSocialFacebook_jniInviteRequestResponse(JNIEnv *env, jobject self, jboolean answer)
{ record("BridgeSocialFacebook.jniInviteRequestResponse(%d)", (int) answer); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Utils_BridgeGuid_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeGuid", self); record("BridgeGuid.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Utils_BridgeGuid_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeGuid", self); record("BridgeGuid.jniBridgeInit()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Utils_BridgeSpinner_jniBridgeDone(JNIEnv *env, jobject self)
{ drop(env, "BridgeSpinner", self); record("BridgeSpinner.jniBridgeDone()"); }

JNIEXPORT void JNICALL Java_com_ixvinor_MPG_SharedLib_Bridge_Utils_BridgeSpinner_jniBridgeInit(JNIEnv *env, jobject self)
{ keep(env, "BridgeSpinner", self); record("BridgeSpinner.jniBridgeInit()"); }
