/*
 * Stand-in for the native library yrf that NtfsForgeApp loads with System.loadLibrary("yrf").
 * It only has to load: JNI_OnLoad reports JNI 1.6 (0x00010006) and registers nothing.
 * Built with: gcc -shared -fPIC -o libyrf.so yrf.c (no JNI headers needed).
 */
int JNI_OnLoad(void *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return 0x00010006; /* JNI_VERSION_1_6 */
}
