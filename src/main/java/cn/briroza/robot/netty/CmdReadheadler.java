/*
 * Netty inbound handler that takes decoded MineMessage frames and acts on the command number in
 * their fixed header. It forwards parsed protobuf content to a NettyRecevieListener. Command
 * 150002 goes to CMDCtrl and 150003 triggers toLogout. For 150004 it stores the first client's
 * online status in shared preferences and then calls IsdeviceOnline. Command 110019 goes to
 * VideoCMD and BINDCMD, and play-status commands from the logged-in device also go to
 * FreshPlaystatus. It expects a MineMessage whose payload is a byte array; the casts throw on
 * anything else.
 */
package cn.briroza.robot.netty;

import android.util.Log;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.security.MessageDigest;

import sample.demo.ProtoDemo;

public class CmdReadheadler extends ChannelInboundHandlerAdapter {
    private NettyRecevieListener listener;
    public CmdReadheadler(NettyRecevieListener listener) {
        this.listener=listener;

    }
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.d("lgq", "channelInactive" );

    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        MineMessage mineMessage = (MineMessage) msg;
        Log.d("lgq", "channelRead"+mineMessage.getFixHeader().getCmd() );
        // Passes the message down the pipeline first; the command checks below then run on the
        // same object.
        super.channelRead(ctx, msg);
        byte[] bytemsg = (byte[]) mineMessage.getPayload();
        // These are separate ifs rather than else-if. A header holds one command, so at most one
        // of them matches.
        if (mineMessage.getFixHeader().getCmd()==150002){
            Log.d("lgq", "channelRead .cmdctrl "+ProtoDemo.EduPipelineMessage.parseFrom(bytemsg)+"  size ="+bytemsg.length);
            // The cmd and the UTF-8 msg text come from the bytes read as EduPipelineMessage, while
            // the error code comes from the same bytes read as EduMessageList.
            listener.CMDCtrl(ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getCmd(),ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getMsg().toStringUtf8()+"" ,ProtoDemo.EduMessageList.parseFrom(bytemsg).getErrorCode());

        }
        if (mineMessage.getFixHeader().getCmd()==150003){
            listener.toLogout();
        }

        if (mineMessage.getFixHeader().getCmd()==150004){
            LogUtil.debug("lgq channelRead .EduClientStatusList "+ProtoDemo.EduClientStatusList.parseFrom(bytemsg).getClients(0).getOnline()+"  size ="+bytemsg.length);
            // Only client entry 0 is used, and getClients(0) throws if the list is empty. The
            // status is stored in string form under IsOnline, and the log line below reads it back
            // with OLE_OFFLINE as the default.
            SharedPreferencesUtils.setParam(PluginAPP.getInstance(),"IsOnline",ProtoDemo.EduClientStatusList.parseFrom(bytemsg).getClients(0).getOnline()+"");
            LogUtil.debug("lgq online "+ SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"IsOnline","OLE_OFFLINE"));
            // Called after the preference write, so the listener can read the new status from
            // IsOnline.
            listener.IsdeviceOnline();

        }

        if (mineMessage.getFixHeader().getCmd()==110019){
            Log.d("lgq", "channelRead .EduPipelineMessage " +ProtoDemo.EduPipelineMessage.parseFrom(bytemsg)+"  size ="+bytemsg.length);
            ProtoDemo.EduPipelineMessage eduPipelineMessage = ProtoDemo.EduPipelineMessage.parseFrom(bytemsg);
            listener.VideoCMD(ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getCmd(),ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getMsg().toStringUtf8()+"" ,ProtoDemo.EduMessageList.parseFrom(bytemsg).getErrorCode());
            // Every 110019 message reaches both VideoCMD and BINDCMD with the same values, and
            // each listener method decides whether the command concerns it.
            listener.BINDCMD(ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getCmd(),ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getMsg().toStringUtf8() ,ProtoDemo.EduMessageList.parseFrom(bytemsg).getErrorCode());
            // The inner msg bytes are parsed as EduDevicePlayStatus for every 110019 message. The
            // result is used only in the log line and in the branch below.
            ProtoDemo.EduDevicePlayStatus eduDevicePlayStatus = ProtoDemo.EduDevicePlayStatus.parseFrom(eduPipelineMessage.getMsg().toByteArray());
            Log.d("lgq", "eduDevicePlayStatus   getIsPlayingValue " +eduDevicePlayStatus.getIsPlayingValue()+" getListposition "+eduDevicePlayStatus.getListposition()+" getPlayposition "+eduDevicePlayStatus.getPlayposition());
            // Of the 110019 messages, only commands 130012 and 130017 go on to refresh play
            // status.
            if (ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getCmd()==130012||ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getCmd()==130017){
                LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
                // Forwards status only when the sender id equals the mid of the device in the
                // stored login info; any other sender is dropped.
                if (ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getFromContext().getId().equals(loginInfoBean.getDevice().getMid())){
                    listener.FreshPlaystatus(ProtoDemo.EduPipelineMessage.parseFrom(bytemsg).getCmd(),eduDevicePlayStatus.getIsPlayingValue(),
                            eduDevicePlayStatus.getListposition(),eduDevicePlayStatus.getPlayposition(),eduDevicePlayStatus.getPlayduration(),
                            eduDevicePlayStatus.getSongName(),eduDevicePlayStatus.getVolume());
                }
            }

        }


    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Log.d("lgq", "channelActive" );
    }
    /**
     * Returns the MD5 of data's UTF-8 bytes as 32 uppercase hex characters, and rethrows any
     * failure as an unchecked RuntimeException.
     */
    private String MD5(String data)  {
        try {
            java.security.MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(data.getBytes("utf-8"));
            return toHex(array);
        }catch (Exception e) {
            throw  new RuntimeException(e);
        }
    }
    /**
     * Each byte becomes two characters, high nibble first. Masking with 0xf after the shift drops
     * sign bits, so the byte -1 (0xFF) gives "FF" and never a negative index.
     */
    private static String toHex(byte[] data) {
        char[] hex = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            sb.append(hex[(data[i] >> 4) & 0xf]);
            sb.append(hex[data[i] & 0xf]);
        }
        return sb.toString();
    }

}
