/*
 * Holds every server URL and socket endpoint as static strings built from two colon-separated
 * settings. The static block runs once, when the class first loads, and calls setServer and
 * setHotspot, so every field is filled before any code can read it. setServer builds BASE_URL
 * first and derives each endpoint from it, so a later call switches every URL together; setHotspot
 * changes only the two hotspot fields. The keys and intent-extra names are fixed and are not
 * affected by either setter.
 */
package cn.briroza.robot.common;

/**
 * Server addresses, signing keys and intent extras. Where the servers are is one setting,
 * "host:httpPort:tcpPort", read from the system property robot.server; its default is this
 * machine. setServer points every address at another place.
 */
public class Const {

    /**
     * Name of the system property read by the static block; when it is unset, DEFAULT_SERVER is
     * used.
     */
    public static final String SERVER_SETTING = "robot.server";

    /**
     * Three parts in a fixed order: host, the HTTP port that goes into BASE_URL, and the TCP port
     * that goes into NETTYPORT.
     */
    public static final String DEFAULT_SERVER = "127.0.0.1:8080:6806";

    /** Key in the SMS-code sign. */
    public static final String CODEKEY = "robot-code-key";

    /** Key in the other signs. */
    public static final String FORMALKEY = "robot-formal-key";

    /**
     * Intent extra keys; a sender and its receiver must use the same constant for a value to
     * arrive.
     */
    public static final String EXTRA_MID = "extra_mid";

    public static final String EXTRA_DEVICE = "extra_device";

    /** The robot's hotspot socket as WifiActivity reaches it: the system property robot.hotspot. */
    public static final String HOTSPOT_SETTING = "robot.hotspot";

    /**
     * Two parts, host and port, parsed by setHotspot.
     */
    public static final String DEFAULT_HOTSPOT = "127.0.0.1:6807";

    /**
     * Set only by setHotspot, from the text before the first colon.
     */
    public static String HOTSPOT_HOST;

    /**
     * Parsed from the text after the first colon; a non-numeric value makes setHotspot throw
     * NumberFormatException.
     */
    public static int HOTSPOT_PORT;

    /**
     * Same host as BASE_URL, since both come from the first part of the server setting.
     */
    public static String NETTYHOST;

    /**
     * Third part of the server setting; the middle part goes only into BASE_URL.
     */
    public static int NETTYPORT;

    public static String BASE_URL;

    /**
     * Every URL field here is non-final and rewritten by setServer; code that copied one into its
     * own variable keeps the old address after a later setServer call.
     */
    public static String URL_LOGIN;
    public static String URL_LOGOUT;
    public static String SEND_CODE;
    public static String URL_SENDVALIDCODE;
    public static String USER_REGISTER;
    public static String USER_RESETACCOUNT;
    public static String ACCOUNTREGISTER;
    public static String ACCOUNTBIND;
    public static String USER_BINDPHONE;
    public static String URL_USER_UPDATE;
    public static String USER_UNREGISTER;
    public static String GETUSERINFO;
    public static String UPDATEUSERINFO;
    public static String UPDATEHEADPHOTO;
    public static String LIST_BY_USER_TYPE;
    public static String APPLY_FEED_BACK;
    public static String USERAGREEMENT;
    public static String UPLOADSPLASHLOG;
    public static String COLLECTDATA;

    /**
     * Device and record endpoints, under equipment/ and record/ on BASE_URL.
     */
    public static String URL_EQUIPMENT_LIST;
    public static String URL_EQUIPMENT_GET;
    public static String URL_EQUIPMENT_SAVE;
    public static String URL_EQUIPMENT_UNBIND;
    public static String GETDEVICEBOUND;
    public static String GET_TO_PEER_UID;
    public static String GET_PARENT_CONTROL;
    public static String URL_BAOBAORZ;
    public static String URL_NEWBAOBAORZ;
    public static String USER_SAVE_CALL_RECORD;
    public static String USER_SAVE_MONITOR_RECORD;

    /**
     * Content endpoints under content/; HUIBEN_DUSHU names an HTML page rather than an API path
     * like the others.
     */
    public static String GET_PUSH_BANNER;
    public static String GET_PUSH_HOMEPAGE;
    public static String GET_LABLE_CHILD;
    public static String GET_ALBUM_COLLECTION;
    public static String PUSH_FAVOURITE_ALBUM;
    public static String PUSH_FAVOURITE_SONG;
    public static String GET_FAVOURITE_SONG;
    public static String GET_FAVOURITE_ALBUM;
    public static String DEL_FAVOURITE_SONG;
    public static String GET_DEVICE_RECORD;
    public static String USER_PUSH_RECORD;
    public static String HUIBEN_DUSHU;

    /**
     * Endpoints under edu/ on BASE_URL.
     */
    public static String EDUREADY;
    public static String EDUBANNER;
    public static String EDUGETBANNERSLIST;
    public static String EDUOTHERBANNER;
    public static String EDUHOMETOPIC;
    public static String EDUHOMETEACHER;
    public static String EDUGETMAJORSCLASS;
    public static String EDUGETMAJORSMORE;
    public static String EDUGETTOPICTAG;
    public static String EDUMORETOPIC;
    public static String EDUGETLEARNPLAN;
    public static String EDUTEACHERLIST;
    public static String EDUTEACHERINFO;
    public static String EDUSTUREMARK;
    public static String EDUGETNEWUSER;
    public static String EDUGETEXPERIENCE;
    public static String EDUTEACHERSCHE;
    public static String EDUGETSTUSCHEDULE;
    public static String EDUORDERCLASS;
    public static String EDUCANCELCLASS;
    public static String EDUCLASSFINISH;
    public static String EDUMYCLASS;
    public static String EDUGETCLASSLOG;
    public static String EDUGETCLASSHOURLIST;
    public static String EDUCREATEPAY;
    public static String EDUPAY;
    public static String EDUPAYINFO;
    public static String EDUPAYLIST;
    public static String EDUGETCLASSROOM;
    public static String EDUMONITORCLASS;
    public static String EDUGETTEACHERCOMMENT;
    public static String EDUGETSTUCOMMENT;
    public static String EDUSTUPUBLISHCOMMENT;

    static {
        // Runs once, at class load. A malformed property value throws here, the class then fails
        // to initialize with ExceptionInInitializerError, and none of its fields can be used
        // afterwards.
        setServer(System.getProperty(SERVER_SETTING, DEFAULT_SERVER));
        // Parsed separately from the server setting, so either property can be overridden without
        // the other.
        setHotspot(System.getProperty(HOTSPOT_SETTING, DEFAULT_HOTSPOT));
    }

    /** Points WifiActivity at the robot's hotspot socket, "host:port". */
    public static void setHotspot(String hotspot) {
        // Worked example: "robot:7000" splits into ["robot", "7000"], giving HOTSPOT_HOST "robot"
        // and HOTSPOT_PORT 7000. A value with no colon has one part, and parts[1] throws
        // ArrayIndexOutOfBoundsException after nothing has been assigned. Any parts after the port
        // are ignored.
        String[] parts = hotspot.split(":");
        HOTSPOT_HOST = parts[0];
        HOTSPOT_PORT = Integer.parseInt(parts[1]);
    }

    /** Points the app at the servers of "host:httpPort:tcpPort". */
    public static void setServer(String server) {
        String[] parts = server.split(":");
        NETTYHOST = parts[0];
        // Parsed before BASE_URL is built, so a bad TCP port aborts the call before any URL is
        // touched.
        NETTYPORT = Integer.parseInt(parts[2]);
        // The HTTP port is kept as text and never parsed, so it is not checked to be a number.
        BASE_URL = "http://" + parts[0] + ":" + parts[1] + "/";

        // BASE_URL must already hold its new value here, because each endpoint is built from it.
        URL_LOGIN = BASE_URL + "user/login";
        URL_LOGOUT = BASE_URL + "user/logout";
        SEND_CODE = BASE_URL + "user/sendCode";
        URL_SENDVALIDCODE = BASE_URL + "user/sendValidCode";
        USER_REGISTER = BASE_URL + "user/register";
        USER_RESETACCOUNT = BASE_URL + "user/resetAccount";
        ACCOUNTREGISTER = BASE_URL + "account/register";
        ACCOUNTBIND = BASE_URL + "account/bind";
        USER_BINDPHONE = BASE_URL + "user/bindPhone";
        URL_USER_UPDATE = BASE_URL + "user/update";
        USER_UNREGISTER = BASE_URL + "user/unregister";
        GETUSERINFO = BASE_URL + "user/info";
        UPDATEUSERINFO = BASE_URL + "user/updateInfo";
        UPDATEHEADPHOTO = BASE_URL + "user/updateHeadPhoto";
        LIST_BY_USER_TYPE = BASE_URL + "user/listByUserType";
        APPLY_FEED_BACK = BASE_URL + "user/feedback";
        USERAGREEMENT = BASE_URL + "config/get";
        UPLOADSPLASHLOG = BASE_URL + "log/splash";
        COLLECTDATA = BASE_URL + "log/collect";

        // Each assignment depends only on BASE_URL, so their order among themselves does not
        // matter.
        URL_EQUIPMENT_LIST = BASE_URL + "equipment/list";
        URL_EQUIPMENT_GET = BASE_URL + "equipment/get";
        URL_EQUIPMENT_SAVE = BASE_URL + "equipment/save";
        URL_EQUIPMENT_UNBIND = BASE_URL + "equipment/unbind";
        GETDEVICEBOUND = BASE_URL + "equipment/bound";
        GET_TO_PEER_UID = BASE_URL + "equipment/peerUid";
        GET_PARENT_CONTROL = BASE_URL + "equipment/parentControl";
        URL_BAOBAORZ = BASE_URL + "equipment/usageLog";
        URL_NEWBAOBAORZ = BASE_URL + "equipment/newUsageLog";
        USER_SAVE_CALL_RECORD = BASE_URL + "record/call";
        USER_SAVE_MONITOR_RECORD = BASE_URL + "record/monitor";

        GET_PUSH_BANNER = BASE_URL + "content/banner";
        GET_PUSH_HOMEPAGE = BASE_URL + "content/homePage";
        GET_LABLE_CHILD = BASE_URL + "content/labelChild";
        GET_ALBUM_COLLECTION = BASE_URL + "content/albumCollection";
        PUSH_FAVOURITE_ALBUM = BASE_URL + "content/favouriteAlbum/add";
        PUSH_FAVOURITE_SONG = BASE_URL + "content/favouriteSong/add";
        GET_FAVOURITE_SONG = BASE_URL + "content/favouriteSong/list";
        GET_FAVOURITE_ALBUM = BASE_URL + "content/favouriteAlbum/list";
        DEL_FAVOURITE_SONG = BASE_URL + "content/favouriteSong/del";
        GET_DEVICE_RECORD = BASE_URL + "content/deviceRecord";
        USER_PUSH_RECORD = BASE_URL + "content/pushRecord";
        HUIBEN_DUSHU = BASE_URL + "huiben/index.html";

        EDUREADY = BASE_URL + "edu/ready";
        EDUBANNER = BASE_URL + "edu/banner";
        EDUGETBANNERSLIST = BASE_URL + "edu/bannerList";
        EDUOTHERBANNER = BASE_URL + "edu/otherBanner";
        EDUHOMETOPIC = BASE_URL + "edu/homeTopic";
        EDUHOMETEACHER = BASE_URL + "edu/homeTeacher";
        EDUGETMAJORSCLASS = BASE_URL + "edu/majorsClass";
        EDUGETMAJORSMORE = BASE_URL + "edu/majorsMore";
        EDUGETTOPICTAG = BASE_URL + "edu/topicTag";
        EDUMORETOPIC = BASE_URL + "edu/moreTopic";
        EDUGETLEARNPLAN = BASE_URL + "edu/learnPlan";
        EDUTEACHERLIST = BASE_URL + "edu/teacherList";
        EDUTEACHERINFO = BASE_URL + "edu/teacherInfo";
        EDUSTUREMARK = BASE_URL + "edu/studentRemark";
        EDUGETNEWUSER = BASE_URL + "edu/newUser";
        EDUGETEXPERIENCE = BASE_URL + "edu/experience";
        EDUTEACHERSCHE = BASE_URL + "edu/teacherSchedule";
        EDUGETSTUSCHEDULE = BASE_URL + "edu/studentSchedule";
        EDUORDERCLASS = BASE_URL + "edu/orderClass";
        EDUCANCELCLASS = BASE_URL + "edu/cancelClass";
        EDUCLASSFINISH = BASE_URL + "edu/classFinish";
        EDUMYCLASS = BASE_URL + "edu/myClass";
        EDUGETCLASSLOG = BASE_URL + "edu/classLog";
        EDUGETCLASSHOURLIST = BASE_URL + "edu/classHourList";
        EDUCREATEPAY = BASE_URL + "edu/createPay";
        EDUPAY = BASE_URL + "edu/pay";
        EDUPAYINFO = BASE_URL + "edu/payInfo";
        EDUPAYLIST = BASE_URL + "edu/payList";
        EDUGETCLASSROOM = BASE_URL + "edu/classRoom";
        EDUMONITORCLASS = BASE_URL + "edu/monitorClass";
        EDUGETTEACHERCOMMENT = BASE_URL + "edu/teacherComment";
        EDUGETSTUCOMMENT = BASE_URL + "edu/studentComment";
        EDUSTUPUBLISHCOMMENT = BASE_URL + "edu/publishComment";
    }
}
