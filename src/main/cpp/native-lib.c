#include <jni.h>
#include <string.h>

#ifndef BACKEND_URL
#define BACKEND_URL "http://localhost:8088/"
#endif

static const char KEYCOMBINE[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

/* ValuToken: the backend URL, base64 encoded (the app decodes it) */
static jstring backend_token(JNIEnv *env) {
    static const char tab[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    const unsigned char *s = (const unsigned char *) BACKEND_URL;
    size_t n = strlen(BACKEND_URL), i, o = 0;
    char out[4 * (sizeof(BACKEND_URL) + 2) / 3 + 4];
    for (i = 0; i + 2 < n; i += 3) {
        out[o++] = tab[s[i] >> 2];
        out[o++] = tab[((s[i] & 3) << 4) | (s[i + 1] >> 4)];
        out[o++] = tab[((s[i + 1] & 15) << 2) | (s[i + 2] >> 6)];
        out[o++] = tab[s[i + 2] & 63];
    }
    if (n - i == 1) {
        out[o++] = tab[s[i] >> 2];
        out[o++] = tab[(s[i] & 3) << 4];
        out[o++] = '=';
        out[o++] = '=';
    } else if (n - i == 2) {
        out[o++] = tab[s[i] >> 2];
        out[o++] = tab[((s[i] & 3) << 4) | (s[i + 1] >> 4)];
        out[o++] = tab[(s[i + 1] & 15) << 2];
        out[o++] = '=';
    }
    out[o] = 0;
    return (*env)->NewStringUTF(env, out);
}

#define STR(cls, name, value) \
    JNIEXPORT jstring JNICALL Java_com_lantevel_flesarc_activity_##cls##_##name(JNIEnv *env, jobject thiz) { \
        return (*env)->NewStringUTF(env, value); \
    }

/* LoginActivity */
STR(LoginActivity, SigninId, "mobile")
STR(LoginActivity, SigninPw, "password")
STR(LoginActivity, UsrImei, "imei")
STR(LoginActivity, Alter, "token")
STR(LoginActivity, K, "Zq7Lm2Xc")
STR(LoginActivity, key, "fl3sKey9")
STR(LoginActivity, keycombine, KEYCOMBINE)
JNIEXPORT jstring JNICALL Java_com_lantevel_flesarc_activity_LoginActivity_ValuToken(JNIEnv *env, jobject thiz) {
    return backend_token(env);
}

/* RegisterActivity */
STR(RegisterActivity, Ref, "refcode")
STR(RegisterActivity, Fnm, "name")
STR(RegisterActivity, Uid, "mobile")
STR(RegisterActivity, Pwd, "password")
STR(RegisterActivity, UIMEI, "imei")
STR(RegisterActivity, Alt, "token")
STR(RegisterActivity, K, "Zq7Lm2Xc")
STR(RegisterActivity, key, "fl3sKey9")
STR(RegisterActivity, keycombine, KEYCOMBINE)
JNIEXPORT jstring JNICALL Java_com_lantevel_flesarc_activity_RegisterActivity_ValuToken(JNIEnv *env, jobject thiz) {
    return backend_token(env);
}

/* ArchFilesAct */
STR(ArchFilesAct, Param1, "uid")
STR(ArchFilesAct, Param3, "apnext")
STR(ArchFilesAct, Param4, "token")
STR(ArchFilesAct, K, "Zq7Lm2Xc")
STR(ArchFilesAct, keycombine, KEYCOMBINE)
