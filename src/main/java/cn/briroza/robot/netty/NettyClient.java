/*
 * Single shared TCP client built on Netty. connect builds one bootstrap whose pipeline decodes,
 * encodes and tracks idle time before readHandler, RinguUpHandler and CmdReadheadler. It then
 * reports the connect result through OnServerConnectListener. send writes only over a channel that
 * exists, is writable and is active. Otherwise it tells the NettyRecevieListener the link is down
 * and asks MainLogic to log in again when the network is available. logoutenetty tears down the
 * channel and event loop, so a later connect builds everything afresh.
 */
package cn.briroza.robot.netty;

import android.util.Log;

import cn.briroza.robot.logic.MainLogic;
import cn.briroza.robot.netty.business.OnServerConnectListener;

import com.yanzhenjie.nohttp.tools.NetUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

/**
 * netty封装客户端类
 */
public class NettyClient {

    private static final String TAG = "NettyClient";

    private static NettyClient INSTANCE;
    private Bootstrap mBootstrap;
    private EventLoopGroup mWorkerGroup;
    private InetSocketAddress mServerAddress;
    private Channel mChannel;
    private Dispatcher mDispatcher = new Dispatcher();
    private OnServerConnectListener onServerConnectListener;
    private NettyRecevieListener listener;
    ChannelFuture future;

    private NettyClient() {}

    /**
     * Creates the instance and the shared static callBean together on the first call, so callBean
     * stays null until getInstance has run once.
     */
    public static NettyClient getInstance() {
        if (INSTANCE == null) {
            synchronized (NettyClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NettyClient();
                    callBean = new CallBean();
                }
            }
        }
        return INSTANCE;
    }

    public void connect(InetSocketAddress address, OnServerConnectListener onServerConnectListener, NettyRecevieListener listener) {
        // With a live channel connect does nothing, and the listeners passed in that case are not
        // stored.
        if (mChannel != null && mChannel.isActive()) {
            Log.i(TAG, "mChannel is active cannot connect!");
            return;
        }
        mServerAddress = address;
        this.onServerConnectListener = onServerConnectListener;
        this.listener = listener;
        // The bootstrap is built once and reused on reconnects. initChannel reads
        // NettyClient.this.listener each time a channel is set up, so a reconnect picks up the
        // listener just assigned above.
        if (mBootstrap == null) {
            mWorkerGroup = new NioEventLoopGroup();
            mBootstrap = new Bootstrap();
            mBootstrap.group(mWorkerGroup)
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) throws Exception {
                            ChannelPipeline pipeline = ch.pipeline();
                            pipeline.addLast("decoder", new MineDecoder());
                            pipeline.addLast("encoder", new MyProtoDecoder());
                            // Fires reader-idle after 125 s without reads and writer-idle after
                            // 120 s without writes. The all-idle check is off (0).
                            pipeline.addLast(new IdleStateHandler(125, 120, 0, TimeUnit.SECONDS));
                            pipeline.addLast(new readHandler(NettyClient.this.listener));
                            pipeline.addLast(new RinguUpHandler(NettyClient.this.listener));
                            pipeline.addLast(new CmdReadheadler(NettyClient.this.listener));

                        }
                    })
                    .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000);

        }
        // Connecting is asynchronous, and mChannel is set only on the listener's success path.
        // Until that callback runs, send treats the link as down.
        future = mBootstrap.connect(mServerAddress);
        future.addListener(ChannelFutureListener);
    }
    /**
     * Does nothing when the network is unavailable or MainLogic has no instance; no later retry is
     * queued in that case.
     */
    private void relogin(){
        if (NetUtils.isNetworkAvailable()) {

            Log.e("--",("lgq login4"));
            if (MainLogic.getIntance()!=null){
                MainLogic.getIntance().login();

            }

        }
    }
    /**
     * A single listener object is shared across connects, so logoutenetty can remove it from the
     * last future by reference.
     */
    ChannelFutureListener ChannelFutureListener= new ChannelFutureListener() {
        @Override
        public void operationComplete(ChannelFuture future) throws Exception {
            if (future.isSuccess()) {
                mChannel = future.channel();
                if (onServerConnectListener != null) {
                    onServerConnectListener.onConnectSuccess();
                }
                Log.i(TAG, "operationComplete: connected!");
            } else {
                if (onServerConnectListener != null) {
                    onServerConnectListener.onConnectFailed();
                }
                Log.i(TAG, "operationComplete: connect failed!");
            }
        }
    };
    /**
     * synchronized serialises callers on this instance. The listener parameter receives the write
     * result, while this.listener is the NettyRecevieListener from connect. Each failed check
     * notifies, calls relogin and returns, so the write happens only on an existing, writable and
     * active channel.
     */
    public synchronized void send(Object object, FutureListener listener) {
        if (mChannel == null) {

            Log.e(TAG, "send: channel is null");
            if (this.listener != null) {
                this.listener.nettydisconnected();
            }
            relogin();
            return;
        }
        // isWritable turns false when Netty's outbound buffer passes its high-water mark, and this
        // method handles that case the same way as a lost link.
        if (!mChannel.isWritable()) {
            Log.e(TAG, "send: channel is not Writable");
            if (this.listener != null) {
                this.listener.nettydisconnected();
            }
            relogin();
            return;
        }
        if (!mChannel.isActive()) {

            Log.e(TAG, "send: channel is not active!");
            if (this.listener != null) {
                this.listener.nettydisconnected();
            }
            relogin();
            return;
        }
        if (mChannel != null) {
            mChannel.writeAndFlush(object).addListener(listener);
        }

    }
    /**
     * Closes the channel but keeps mChannel, the bootstrap and the event loop. Once the channel is
     * inactive, connect can reuse the same bootstrap.
     */
    public void closenetty(){
        mChannel.close();


    }
    /**
     * Needs a prior connect, because future and mWorkerGroup are set only there. Clearing
     * mBootstrap makes the next connect create a new event loop group, since this one is being
     * shut down.
     */
    public void logoutenetty(){
        if (mChannel!=null){
            mChannel.close();

        }
        future.removeListener(ChannelFutureListener);
        mWorkerGroup.shutdownGracefully();
        mChannel=null;
        mBootstrap=null;

    }

    public static CallBean callBean;

}
