# Writes /work/main/src/main/AndroidManifest.xml: fixed shell entries + every compiled component.
import subprocess, glob, os, re, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
patterns = sys.argv[2:] or ['*.txt']
out_path = sys.argv[1] if len(sys.argv) > 1 else root + '/src/main/AndroidManifest.xml'
listed = set()
for l in [g for p in patterns for g in glob.glob(root + '/build/lists/' + p)]:
    listed |= {x.strip() for x in open(l) if x.strip()}
def has(path): return path in listed
gen = subprocess.run(['python3', os.path.join(os.path.dirname(os.path.abspath(__file__)), 'components.py')] + patterns, capture_output=True, text=True).stdout.splitlines()
special = {'com.dalberex.ssds.p.activities.SplashActivity', 'com.dalberex.ssds.ui.ds.ui.message.JudgeActivity',
           'com.bc.yuanquan.app.wxapi.WXEntryActivity', 'com.dalberex.ssds.p.service.InitializeJobService',
           'com.dalberex.ssds.p.service.InitializeService', 'com.dalberex.ssds.ext.jpush.JPushReceiver',
           'com.dalberex.ssds.ext.jpush.MyService'}
rest = [g for g in gen if re.search(r'android:name="([\w.]+)"', g).group(1) not in special]
app_name = '\n        android:name="com.dalberex.ssds.p.AppMain"' if has('src/main/java/com/dalberex/ssds/p/AppMain.java') else ''
S = []
if has('src/main/java/com/dalberex/ssds/p/activities/SplashActivity.java'):
    S.append('''        <activity
            android:name="com.dalberex.ssds.p.activities.SplashActivity"
            android:exported="true">
            <intent-filter>
                <action android:name="android.intent.action.MAIN" />
                <category android:name="android.intent.category.LAUNCHER" />
            </intent-filter>
        </activity>''')
if has('src/main/java/com/dalberex/ssds/ui/ds/ui/message/JudgeActivity.java'):
    S.append('''        <!-- the app-scheme router: bc-app-wy://wanyan/<path> -->
        <activity
            android:name="com.dalberex.ssds.ui.ds.ui.message.JudgeActivity"
            android:exported="true">
            <intent-filter>
                <action android:name="android.intent.action.VIEW" />
                <category android:name="android.intent.category.DEFAULT" />
                <category android:name="android.intent.category.BROWSABLE" />
                <data android:scheme="bc-app-wy" android:host="wanyan" />
            </intent-filter>
        </activity>''')
if has('src/main/java/com/bc/yuanquan/app/wxapi/WXEntryActivity.java'):
    S.append('''        <!-- WeChat's answer (pay, mini program) comes back here -->
        <activity
            android:name="com.bc.yuanquan.app.wxapi.WXEntryActivity"
            android:exported="true"
            android:launchMode="singleTask" />''')
if has('src/main/java/com/dalberex/ssds/p/service/InitializeJobService.java'):
    S.append('''        <service
            android:name="com.dalberex.ssds.p.service.InitializeJobService"
            android:exported="false"
            android:permission="android.permission.BIND_JOB_SERVICE" />
        <service
            android:name="com.dalberex.ssds.p.service.InitializeService"
            android:exported="false" />''')
if has('src/main/java/com/dalberex/ssds/ext/jpush/JPushReceiver.java'):
    S.append('''        <!-- push (JPush): notification callbacks and the SDK's common service -->
        <receiver
            android:name="com.dalberex.ssds.ext.jpush.JPushReceiver"
            android:exported="false">
            <intent-filter>
                <action android:name="cn.jpush.android.intent.RECEIVE_MESSAGE" />
                <category android:name="com.dalberex.ssds.p" />
            </intent-filter>
        </receiver>
        <service
            android:name="com.dalberex.ssds.ext.jpush.MyService"
            android:exported="false">
            <intent-filter>
                <action android:name="cn.jiguang.user.service.action" />
            </intent-filter>
        </service>''')
out = '''<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="com.dalberex.ssds.p" android:versionCode="1" android:versionName="1.0">

    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />

    <uses-permission android:name="android.permission.INTERNET" />
    <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
    <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" />
    <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" />
    <uses-permission android:name="android.permission.CAMERA" />
    <uses-permission android:name="android.permission.RECORD_AUDIO" />
    <uses-permission android:name="android.permission.READ_PHONE_STATE" />

    <application%s
        android:allowBackup="false"
        android:label="@string/app_name"
        android:theme="@style/AppTheme.NoActionBar">

        <provider
            android:name="androidx.core.content.FileProvider"
            android:authorities="com.dalberex.ssds.p.fileprovider"
            android:exported="false"
            android:grantUriPermissions="true">
            <meta-data
                android:name="android.support.FILE_PROVIDER_PATHS"
                android:resource="@xml/file_paths" />
        </provider>

%s

        <!-- the screens, services and receivers of the compiled parts -->
%s
    </application>
</manifest>
''' % (app_name, '\n'.join(S), '\n'.join(rest))
open(out_path, 'w').write(out)
print(len(S), 'special,', len(rest), 'generated, AppMain' if app_name else 'generated, no AppMain')
