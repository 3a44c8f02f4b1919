/*
 * Shared constants: integer codes for messages and results, key strings for values in a Map,
 * user-facing hint texts, preference names, and two volatile fields readable from the whole app.
 * Codes are grouped in numeric blocks (1 to 5, 1001 to 1003, 2003 to 2018, 100000 to 100029,
 * 100100 to 100124, 100300 to 100313, 200330 to 200342). A new code should be checked against its
 * block before it is added.
 */
package com.evsatro.util;

import android.Manifest;

public class Global {
    public static final int startDataHandleThread = 1;
    public static final int closeDataHandleThead = 2;
    /**
     * SaveData counts up from startDataHandleThread + 1000, giving SaveData 1001, SendData 1002
     * and SendZuobiao 1003; changing startDataHandleThread shifts all three.
     */
    public static final int SaveData = startDataHandleThread + 1000;
    /**
     * 上传数据
     * */
    public static final int SendData = SaveData + 1;
    /**
     *  设置搜索惯序
     * */
    public static final int SearchInterval = 5;
    /**
     * 设置 定位 坐标
     **/
    public static final int SendZuobiao = SendData +1;
    public static final int SendDataInterval = 60;
    /**
     * Computed once, when the class is initialized, from the clock in milliseconds. The cast to
     * int keeps only the low 32 bits, so the value changes with each process start and may be
     * negative.
     */
    public static final int NOTIFICATION_ID = (int)System.currentTimeMillis();
    public static final int CHECKHASNEWSVERSION =2011;
    public static final int CHECKNOTHASNEWSVERSION = 2012;
    /**
     * Each key string is the lower-case form of its constant's name, e.g. BYTESPARA1 is
     * "bytespara1", so keys stay distinct as long as the names do.
     */
    public static final String SERIAL1 = "serial1"; //Map中Serial1表示第一个串口数据
    public static final String SERIAL2 = "serial2"; //Map中Serial2表示第二个串口数据
    public static final String BYTESPARA1 = "bytespara1";
    public static final String BYTESPARA2 = "bytespara2";
    public static final String BYTESPARA3 = "bytespara3";
    public static final String BYTESPARA4 = "bytespara4";
    public static final String INTPARA1 = "intpara1";
    public static final String INTPARA2 = "intpara2";
    public static final String INTPARA3 = "intpara3";
    public static final String INTPARA4 = "intpara4";
    public static final String INTPARA5 = "intpara5";
    public static final String INTPARA6 = "intpara6";
    public static final String STRPARA1 = "strpara1";
    public static final String STRPARA2 = "strpara2";
    public static final String STRPARA3 = "strpara3";
    public static final String STRPARA4 = "strpara4";
    public static final String OBJECT1 = "object1";
    public static final String OBJECT2 = "object2";
    public static final String OBJECT3 = "object3";
    public static final String OBJECT4 = "object4";
    public static final String PARCE1 = "parce1";
    public static final String PARCE2 = "parce2";
    /**
     * The download and update codes lie in 2003 to 2014 but are declared out of order: 2006 and
     * 2007 are the sound codes just below, and 2011 and 2012 are the version-check codes above.
     */
    public static final int DOWNLOADCOMPLETE = 2003;
    public static final int NOTIFICATIONMESSAGE = 2004;
    public static final int DOWNLOADPLAYSOUND=2005;
    public static final int DOWNLOADUPDATESUCCESS=2008;//2008
    public static final int DOWNLOADUPDATEFAIL=2009;
    public static final int NOTENOUGHSTORAGESPACE=2010;
    public static final int PROGRESSUPDATE=2014;
    public static final int LOADPLAYSOUND=2006;
    public static final int PLAYSOUND=2007;

    /**
     * Directory name under external storage that FileUtils.saveLog writes its log file into;
     * Globaltwo holds a different value under the same name.
     */
    public static final String resorceSaveSegmentPath = "tfhelper";


    /**
     * For this field and u_id below, volatile makes a write on one thread visible to later reads
     * on others; it does not make read-then-write sequences atomic.
     */
    public static volatile boolean isConsiderUploadLocationFails=false;

    public static volatile String u_id;

    //代表没有wifi
    public static final int NOWIFI = 200335;
    //代表没有蓝牙模块
    public static final int NOTBLUETOOTH=200337;
    /**
     * Together with errorInfo, the UDP codes and REGISTERPHONESTATELISTENFAIL further down, these
     * codes fill 200330 to 200342, with each value used once.
     */
    public static final int NOTCANOPENBT = 200338;
    public static final int BTEXCEPTION = 200339;
    //比较轻微的提示
    public static final int BTFINE = 200340;
    public static final int HINTUDPBROADCASTCLOSE=200341;
    public static final int HINTUDPBROADCASTSTART = 200342;


    /**
     * These five hint texts are final, while the toast strings and the three hints after them are
     * plain static fields that code can reassign at runtime.
     */
    public static final String hintNoWifi = "请连接 wifi后再使用手机捕捉功能";
    public static final String hintNotBluetooth = "设备没有蓝牙模块，不能连接蓝牙打印机";
    public static final String hintNotCanOpenBT = "蓝牙模块出现异常，请取消飞行模式或重启设备";
    public static final String hintConnnecting = "正在连接蓝牙打印机，请稍等...";
    public static final String hintBTException = "设备蓝牙模块出现异常，请重启设备";

    public static String toast_success = "\u95bd\u51a9\u7e44\u6fa7\ue1c0\u5e4d\u93be\u51b2\u796a\u95ba\u5825\u7f1a\u7efb\u6da2\u5e52\u9289\ufe40\u7047\u95b8\u65d3\u62f7";
    /**
     * The \n escapes break the message into separate lines, one for each remedy.
     */
    public static String toast_fail = "蓝牙打印机连接失败。解决方法：\n方法一:再次打开连接蓝牙打印机的界面，点击 搜索并连接蓝牙打印机 按钮，然后连接搜索到的蓝牙打印机\n方法二：若方法一无效，请重启 蓝牙打印机  \n方法三：若方法一、二无效，请重启 蓝牙打印机 以及 设备（设备指手机或平板）";
    public static String toast_notconnect = "没有连接蓝牙打印机，是否连接";
    public static String toast_connecting = "正在连接：";

    public static String  hintPNStart = "开启手机捕捉成功";
    public static String   hintPNClose = "关闭手机捕捉成功";
    public static String hintConnectedOtherPrinter = "已经连接了一台蓝牙打印机,是否连接另外的蓝牙打印机";

    //判断manifest里声明的权限
    public static String[] localPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * This is 2015 here, while Globaltwo.NOT_CONNECTE_NETWORK is 1009, so the two same-named
     * constants are not interchangeable.
     */
    public static final int NOT_CONNECTE_NETWORK = 2015;

    public static final int SET_BT_PRINTER = 2016;
    //关闭捕捉定位

    public static final int CLOSE_LOCATION = 2016;
    /**
     * 2017 and 2018 are the highest codes in the 2000s block.
     */
    public static final int CANCEL_MSG_NOTIFICTION=2017;
    public static final int STOP_PLAY = 2018;
    /**
     * 0x186A0 is 100000. The codes below add 1 to 29 to it, pairing each HANDLER code at an even
     * offset with its SEND result at the next odd offset, e.g. CONNECTBT is 100004 and its result
     * is 100005.
     */
    public static final int MSG_WORKTHREAD_HANDLER_CONNECTNET = 0x186A0;

    public static final int MSG_WORKTHREAD_SEND_CONNECTNETRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 1;

    public static final int MSG_WORKTHREAD_HANDLER_OPENDRAWERNET = MSG_WORKTHREAD_HANDLER_CONNECTNET + 2;

    public static final int MSG_WORKTHREAD_SEND_OPENDRAWERNETRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 3;

    public static final int MSG_WORKTHREAD_HANDLER_CONNECTBT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 4;

    public static final int MSG_WORKTHREAD_SEND_CONNECTBTRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 5;

    public static final int MSG_WORKTHREAD_HANDLER_OPENDRAWERBT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 6;

    public static final int MSG_WORKTHREAD_SEND_OPENDRAWERBTRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 7;

    public static final int MSG_WORKTHREAD_HANDLER_STRINGINFOBT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 8;

    public static final int MSG_WORKTHREAD_SEND_STRINGINFOBTRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 9;

    public static final int MSG_WORKTHREAD_HANDLER_STRINGINFONET = MSG_WORKTHREAD_HANDLER_CONNECTNET + 10;

    public static final int MSG_WORKTHREAD_SEND_STRINGINFONETRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 11;

    public static final int MSG_WORKTHREAD_HANDLER_SETKEYBT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 12;

    public static final int MSG_WORKTHREAD_SEND_SETKEYBTRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 13;

    public static final int MSG_WORKTHREAD_HANDLER_SETKEYNET = MSG_WORKTHREAD_HANDLER_CONNECTNET + 14;

    public static final int MSG_WORKTHREAD_SEND_SETKEYNETRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 15;

    public static final int MSG_WORKTHREAD_HANDLER_SETBTPARABT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 16;

    public static final int MSG_WORKTHREAD_SEND_SETBTPARABTRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 17;

    public static final int MSG_WORKTHREAD_HANDLER_SETBTPARANET = MSG_WORKTHREAD_HANDLER_CONNECTNET + 18;

    public static final int MSG_WORKTHREAD_SEND_SETBTPARANETRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 19;

    public static final int MSG_WORKTHREAD_HANDLER_SETIPPARABT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 20;

    public static final int MSG_WORKTHREAD_SEND_SETIPPARABTRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 21;

    public static final int MSG_WORKTHREAD_HANDLER_SETIPPARANET = MSG_WORKTHREAD_HANDLER_CONNECTNET + 22;

    public static final int MSG_WORKTHREAD_SEND_SETIPPARANETRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 23;

    public static final int MSG_WORKTHREAD_HANDLER_SETWIFIPARABT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 24;

    public static final int MSG_WORKTHREAD_SEND_SETWIFIPARABTRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 25;

    public static final int MSG_WORKTHREAD_HANDLER_SETWIFIPARANET = MSG_WORKTHREAD_HANDLER_CONNECTNET + 26;

    public static final int MSG_WORKTHREAD_SEND_SETWIFIPARANETRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 27;

    /**
     * USB connect is the last pair, 100028 and 100029, so a new pair would take offsets 30 and 31.
     */
    public static final int MSG_WORKTHREAD_HANDLER_CONNECTUSB = MSG_WORKTHREAD_HANDLER_CONNECTNET + 28;

    public static final int MSG_WORKTHREAD_SEND_CONNECTUSBRESULT = MSG_WORKTHREAD_HANDLER_CONNECTNET + 29;

    /**
     * POS command codes start at 100100 and alternate command and result up to 100123, so in this
     * run each result is its command plus one, e.g. CMD_POS_PRINTPICTURE is 100108 and its result
     * is 100109.
     */
    public static final int CMD_POS_WRITE = 100100;
    public static final int CMD_POS_WRITERESULT = 100101;
    public static final int CMD_POS_READ = 100102;
    public static final int CMD_POS_READRESULT = 100103;
    public static final int CMD_POS_SETKEY = 100104;
    public static final int CMD_POS_SETKEYRESULT = 100105;
    public static final int CMD_POS_CHECKKEY = 100106;
    public static final int CMD_POS_CHECKKEYRESULT = 100107;
    public static final int CMD_POS_PRINTPICTURE = 100108;
    public static final int CMD_POS_PRINTPICTURERESULT = 100109;
    public static final int CMD_POS_STEXTOUT = 100110;
    public static final int CMD_POS_STEXTOUTRESULT = 100111;
    public static final int CMD_POS_SALIGN = 100112;
    public static final int CMD_POS_SALIGNRESULT = 100113;
    public static final int CMD_POS_SETLINEHEIGHT = 100114;
    public static final int CMD_POS_SETLINEHEIGHTRESULT = 100115;
    public static final int CMD_POS_SETRIGHTSPACE = 100116;
    public static final int CMD_POS_SETRIGHTSPACERESULT = 100117;
    public static final int CMD_POS_SETCHARSETANDCODEPAGE = 100118;
    public static final int CMD_POS_SETCHARSETANDCODEPAGERESULT = 100119;
    public static final int CMD_POS_SETBARCODE = 100120;
    public static final int CMD_POS_SETBARCODERESULT = 100121;
    public static final int CMD_POS_SETQRCODE = 100122;
    public static final int CMD_POS_SETQRCODERESULT = 100123;
    public static final int CMD_EPSON_SETQRCODE = 100123;
    public static final int CMD_EPSON_SETQRCODERESULT = 100124;

    /**
     * errorInfo, SENDPHONENUMBER and the three UDP codes take 200330 to 200334, just below NOWIFI.
     */
    public static final int errorInfo = 200330;

    public static final int SENDPHONENUMBER = 200331;

    public static final int UDPBROADCASTCLOSE = 200332;
    public static final int UDPBROADCASTSTART = 200333;
    public static final int UDPERROR = 200334;

    /******************************  给NDK传递的消息   **********************************************/

    /**
     * 握手消息
     *
     */
    public static final int MSG_ALLTHREAD_READY = 0x186A0+300;

    /**
     * 暂停心跳线程
     */
    public static final int MSG_PAUSE_HEARTBEAT   = 0x186A0+301;

    /**
     * 恢复心跳线程
     */
    public static final int MSG_RESUME_HEARTBEAT  = 0x186A0+302;

    /**
     * 原生：NDK收到数据返回值
     */
    public static final int MSG_ON_RECIVE = 0x186A0+303;

    /**
     * 原生：启动NDK的Write指令
     */
    public static final int CMD_WRITE = 0x186A0+304;
    /**
     * CMD_WRITERESULT is 100305. The next constants use decimal literals from 100306 to 100313,
     * continuing the same 0x186A0 + 300 run, so they stay clear of 100100 to 100124.
     */
    public static final int CMD_WRITERESULT = 0x186A0+305;
    public static final int CMD_POS_PRINTBWPICTURE = 100306;
    public static final int CMD_POS_WRITE_BT_FLOWCONTROL = 100307;
    public static final int CMD_POS_WRITE_BT_FLOWCONTROL_RESULT = 100308;
    /**
     * The program-update codes take three values: 100309 for the command, 100310 for the result
     * and 100311 for progress.
     */
    public static final int CMD_UPDATE_PROGRAM = 100309;
    public static final int CMD_UPDATE_PROGRAM_RESULT = 100310;
    public static final int CMD_UPDATE_PROGRAM_PROGRESS = 100311;
    public static final int CMD_EMBEDDED_SEND_TO_UART = 100312;
    public static final int CMD_EMBEDDED_SEND_TO_UART_RESULT = 100313;
    /**
     * A preference file name followed by key strings for a port number, an IP address and a
     * Bluetooth address, all sharing the file name's prefix.
     */
    public static final String PREFERENCES_FILENAME = "com.lvrenyang.drawer.PREFERENCES_FILENAME";

    public static final String PREFERENCES_PORTNUMBER = "com.lvrenyang.drawer.PREFERENCES_PORTNUMBER";
    public static final String PREFERENCES_IPADDRESS = "com.lvrenyang.drawer.PREFERENCES_IPADDRESS";
    public static final String PREFERENCES_BTADDRESS = "com.lvrenyang.drawer.PREFERENCES_BTADDRESS";

    /**
     * 200336 fills the slot between NOWIFI and NOTBLUETOOTH in the 200330 to 200342 block.
     */
    public static final int REGISTERPHONESTATELISTENFAIL = 200336;
}
