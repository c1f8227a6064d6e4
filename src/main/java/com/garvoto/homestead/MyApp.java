/*
 * Android application class that starts third-party services and keeps a shared record of open
 * activities. On startup it reads the current process name; initNormal always runs, and initSecret
 * runs only when AppUtils.isAgreeSecret returns true. Before that, attachBaseContext gives WebView
 * a per-process data directory in every process except the main one. A static stack holds
 * activities that callers add through addActivity, and the finish, lookup and reorder helpers only
 * see activities registered that way.
 */
package com.garvoto.homestead;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.example.hxy_baseproject.BaseApp;
import com.meituan.robust.PatchExecutor;
import com.garvoto.homestead.patch.PatchManipulateImpl;
import com.garvoto.homestead.patch.RobustCallBackImpl;
import com.garvoto.homestead.widget.CustomExtensionModule;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Stack;

public class MyApp extends BaseApp {

    private static MyApp instance;
    /**
     * Static, so every caller shares one stack; the bottom is the oldest activity and the top
     * (last element) is the newest.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    /**
     * Set in onCreate, so getContext returns null until onCreate has run.
     */
    private static Context context;
    public static Disposable inBackgroundDispose;
    public static boolean inBackground = false;

    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 获取当前进程名
        String prcName = AppUtils.getProcessName(this);
        // Only the process named exactly after the package counts as main; other processes, such
        // as ones declared with a suffix, get false.
        boolean isMainProcess = "com.garvoto.homestead".equals(prcName);
        ThirdPartManager.initNormal(this, prcName, isMainProcess);
        if (AppUtils.isAgreeSecret()) {
            ThirdPartManager.initSecret(this, prcName, isMainProcess);
        }
    }

    /**
     * 设置自定义扩展模块
     */
    private void setCustomExtensionModule() {
        // 获取默认的扩展模块
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        // Only the first DefaultExtensionModule in the list is replaced; if the list is null
        // nothing happens and nothing is logged.
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                // 注册自定义扩展
                RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
            } else {
                Log.e("MYAPP", "获取DefaultExtensionModule失败，可能已被替换。");
            }
        }
    }
    private boolean isTextMessage(Message message) {
        MessageContent content = message.getContent();
        // True only when both the object name matches and the content is a TextMessage, so a
        // message with the right name but other content is rejected.
        return "RC:TxtMsg".equals(message.getObjectName())
                && content != null
                && content instanceof TextMessage;
    }

    private void runRobust(String prcName){
        if ("com.garvoto.homestead".equals(prcName)) {
            // Patching is started only in the main process; other processes return without doing
            // anything.
            PatchExecutor patchExecutor = new PatchExecutor(getApplicationContext(), new PatchManipulateImpl(), new RobustCallBackImpl());
            patchExecutor.start();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 获取当前进程名
        String prcName = AppUtils.getProcessName(base);
        // setDataDirectorySuffix exists only from API 28, hence the version check; the main
        // process keeps the default WebView directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && !"com.garvoto.homestead".equals(prcName)) {
            // 给 WebView 的数据目录设置一个单独的后缀以避免多进程同时访问的问题
            WebView.setDataDirectorySuffix(prcName);
        }
    }

    public static MyApp getApplication() {
        return (MyApp) BaseApp.getApplication();
    }
    /**
     * Both accessors cast the BaseApp application, so they throw ClassCastException if that
     * application is not a MyApp.
     */
    public static synchronized MyApp getInstance() {
        return (MyApp) BaseApp.getApplication();
    }

    private static String groupId;

    public static String getGroupId() {
        return groupId;
    }

    public static void setGroupId(String groupId) {
        MyApp.groupId = groupId;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        // Also throws on an empty stack, before finishActivity is reached.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops only the first matching entry; a duplicate entry of the same activity
            // would stay.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    // 判断该activity是否还在容器中
    public <T extends Activity> boolean hasActivity(Class<T> activity) {
        if (activity != null) {
            for (Activity iter : activityStack) {
                if (iter == null) continue;
                // Exact class match, so an instance of a subclass of the given class does not
                // count.
                if (iter.getClass().equals(activity))
                    return true;
            }
        }
        return false;
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        while (true) {
            if (activityStack == null || activityStack.empty() || activityStack.size() <= 0) {
                break;
            }
            // Pops from the top, so the newest activities finish first.
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    /**
     * 结束除指定activity之外的所有Activity
     */
    public void finishAllActivityExcept(Class<? extends Activity> activity) {
        Activity target = null;
        while (true) {
            if (activityStack.empty()) break;
            Activity tmp = activityStack.pop();
            // Example with stack [X1, Y, X2], bottom to top, and class X: X2 becomes target, Y is
            // finished, then X1 finishes X2 and becomes target. The stack ends as [X1], so the
            // oldest instance survives.
            if (tmp.getClass() == activity) {
                if (target != null)
                    target.finish();
                target = tmp;
                continue;
            }
            tmp.finish();
        }
        activityStack.clear();
        if (target != null)
            activityStack.push(target);
    }

    /**
     * 结束指定类型的Activity
     */
    public void finishSpecialActivity(Class<? extends Activity> activity) {
        // Exceptions are caught and ignored, so this method never throws to its caller.
        try {
            if (activityStack != null && !activityStack.empty()) {
                for (int i = 0; i < activityStack.size(); i++) {
                    Activity tmp = activityStack.get(i);
                    if (tmp != null) {
                        if (tmp.getClass() == activity) {
                            tmp.finish();
                            activityStack.remove(i);
                            // 删除后下一个元素移到当前位置
                            i--;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 将已存在的p放入栈顶
     */
    public void resumeActivity(Activity p) {
        // Throws on an empty stack; if p was not in the stack, it is still pushed onto it.
        if (activityStack.lastElement() == p)
            return;

        activityStack.remove(p);
        activityStack.push(p);
    }

    /**
     * 获取当前栈内Activity数量
     */
    public int getActivityNum() {
        return activityStack.size();
    }

    /**
     * Returns null for a null context or when no running process matches this pid.
     */
    private String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

}
