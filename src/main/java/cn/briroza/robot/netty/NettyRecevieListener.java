/*
 * Callbacks the app implements. NettyClient calls nettydisconnected when a send finds no usable
 * channel. CmdReadheadler calls CMDCtrl, toLogout, IsdeviceOnline, VideoCMD, BINDCMD and
 * FreshPlaystatus as commands arrive.
 */
package cn.briroza.robot.netty;

import cn.briroza.robot.logic.bean.chatmsg;

import java.util.List;

public interface NettyRecevieListener {

    //从服务器拉取消息
    void PullMsgcallback(List<chatmsg> chatmsgList, int limit, long pos);
    //接收设备端发送过来的消息。
    void DevicePhonecallback(int cmd);

    void ClientPhonecallback(int cmd);

    void SycLocalMsgcallback(int cmd);

    void nettydisconnected();

    void VideoCMD(int videocmd,String msg,int errcode);
    void BINDCMD(int videocmd,String msg,int errcode);
    void CMDCtrl(int cmd,String msg,int errcode);
    void FreshPlaystatus(int cmd,int isPlayingValue, int listpos, int playpos, int duration, String songname, int volume);
    void IsdeviceOnline();
    void toLogout();


    void serverLoginsuccess();
    void serverLogin();

}
