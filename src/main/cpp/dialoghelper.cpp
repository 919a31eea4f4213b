// JNI side of DialogHelper and of its listeners DialogHelper$1, $2 and $3.
#include <jni.h>
#include <cstdarg>
#include <string>

#define NATIVE(name) extern "C" JNIEXPORT void JNICALL Java_com_android_support_DialogHelper_##name
#define HELPER "com/android/support/DialogHelper"
#define BUILDER "Landroid/app/AlertDialog$Builder;"
#define DIALOG "Landroid/app/AlertDialog;"
#define STRING "Ljava/lang/String;"
#define TEXT "Ljava/lang/CharSequence;"

static jobject make(JNIEnv *env, const char *name, const char *sig, ...) {
    jclass cls = env->FindClass(name);
    va_list args;
    va_start(args, sig);
    jobject obj = env->NewObjectV(cls, env->GetMethodID(cls, "<init>", sig), args);
    va_end(args);
    return obj;
}

static jmethodID method(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return env->GetMethodID(env->GetObjectClass(obj), name, sig);
}

static jobject field(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return env->GetObjectField(obj, env->GetFieldID(env->GetObjectClass(obj), name, sig));
}

NATIVE(startCountdown)(JNIEnv *env, jclass, jobject dialog, jstring closeBtnTitle, jint seconds) {
    jobject handler = make(env, "android/os/Handler", "()V");
    env->CallBooleanMethod(handler, method(env, handler, "post", "(Ljava/lang/Runnable;)Z"), make(env, HELPER "$3",
            "(I" DIALOG STRING "Landroid/os/Handler;)V", seconds, dialog, closeBtnTitle, handler));
}

NATIVE(showDialogWithLink)(JNIEnv *env, jclass cls, jobject context, jstring title, jstring message,
        jstring link, jstring closeBtnTitle, jint closeBtnShowTime, jstring targetUrl) {
    jobject b = make(env, "android/app/AlertDialog$Builder", "(Landroid/content/Context;)V", context);
    env->CallObjectMethod(b, method(env, b, "setTitle", "(" TEXT ")" BUILDER), title);
    env->CallObjectMethod(b, method(env, b, "setMessage", "(" TEXT ")" BUILDER), message);
    const char *button = "(" TEXT "Landroid/content/DialogInterface$OnClickListener;)" BUILDER;
    env->CallObjectMethod(b, method(env, b, "setPositiveButton", button), link,
            make(env, HELPER "$1", "(Landroid/content/Context;" STRING ")V", context, targetUrl));
    env->CallObjectMethod(b, method(env, b, "setNegativeButton", button), closeBtnTitle, make(env, HELPER "$2", "()V"));
    jobject dialog = env->CallObjectMethod(b, method(env, b, "show", "()" DIALOG));
    if (env->ExceptionCheck()) return;
    Java_com_android_support_DialogHelper_startCountdown(env, cls, dialog, closeBtnTitle, closeBtnShowTime);
}

NATIVE(000243_run)(JNIEnv *env, jobject self) {
    jfieldID remainingTime = env->GetFieldID(env->GetObjectClass(self), "remainingTime", "I");
    jint remaining = env->GetIntField(self, remainingTime);
    jobject text = field(env, self, "val$CloseBtnTitle", STRING);
    jobject dialog = field(env, self, "val$dialog", DIALOG);
    jobject button = env->CallObjectMethod(dialog, method(env, dialog, "getButton", "(I)Landroid/widget/Button;"),
            -2);  // DialogInterface.BUTTON_NEGATIVE
    if (remaining > 0) {
        text = env->CallObjectMethod(text, method(env, text, "concat", "(" STRING ")" STRING),
                env->NewStringUTF((" (" + std::to_string(remaining) + ")").c_str()));
        env->SetIntField(self, remainingTime, remaining - 1);
        jobject handler = field(env, self, "val$handler", "Landroid/os/Handler;");
        env->CallBooleanMethod(handler, method(env, handler, "postDelayed", "(Ljava/lang/Runnable;J)Z"),
                self, (jlong) 1000);
    }
    env->CallVoidMethod(button, method(env, button, "setText", "(" TEXT ")V"), text);
    env->CallVoidMethod(button, method(env, button, "setEnabled", "(Z)V"), (jboolean) (remaining <= 0));
}

NATIVE(000242_onClick)(JNIEnv *env, jobject, jobject dialog, jint) {
    env->CallVoidMethod(dialog, method(env, dialog, "dismiss", "()V"));
}

// A Java exception on the way (a null URL, no activity for it) is cleared.
NATIVE(openUrlSafely)(JNIEnv *env, jclass, jobject context, jstring url) {
    jclass uri = env->FindClass("android/net/Uri");
    jobject data = env->CallStaticObjectMethod(uri,
            env->GetStaticMethodID(uri, "parse", "(" STRING ")Landroid/net/Uri;"), url);
    if (!env->ExceptionCheck()) {
        jobject intent = make(env, "android/content/Intent", "(" STRING "Landroid/net/Uri;)V",
                env->NewStringUTF("android.intent.action.VIEW"), data);
        env->CallVoidMethod(context, method(env, context, "startActivity", "(Landroid/content/Intent;)V"), intent);
    }
    env->ExceptionClear();
}

NATIVE(000241_onClick)(JNIEnv *env, jobject self, jobject, jint) {
    Java_com_android_support_DialogHelper_openUrlSafely(env, nullptr, field(env, self, "val$context",
            "Landroid/content/Context;"), (jstring) field(env, self, "val$url", STRING));
}
