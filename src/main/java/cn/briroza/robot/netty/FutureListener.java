/*
 * Adapts Netty's write future into a two-way callback that subclasses fill in.
 */
package cn.briroza.robot.netty;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

/**
 * Told whether a frame handed to NettyClient.send was written.
 */
public abstract class FutureListener implements ChannelFutureListener {

    @Override
    public void operationComplete(ChannelFuture future) throws Exception {
        // isSuccess is false for a failed write and for a cancelled one alike, so error covers
        // both.
        if (future.isSuccess()) {
            success();
        } else {
            error();
        }
    }

    public abstract void success();

    public abstract void error();
}
