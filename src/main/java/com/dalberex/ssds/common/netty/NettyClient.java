/*
 * Keeps one TCP connection to host:port open with Netty and exchanges UTF-8 text messages
 * separated by "$_$". init() builds a new event loop group and bootstrap, then calls connect(),
 * which blocks a pooled worker thread until the channel closes. NettyHandler receives incoming
 * frames, handles heartbeat replies itself and passes every other message to the NettyCallBack.
 * Idle events drive a ping/pong heartbeat, and whenever a channel is unregistered the handler
 * schedules init() again after five seconds, so reconnecting happens on its own. send() writes to
 * the active channel, or starts a new init() when no channel is active and no attempt is pending.
 */
package com.dalberex.ssds.common.netty;

import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NettyClient {

    private String host;
    private int port;

    private Bootstrap bootstrap;
    private EventLoopGroup workerGroup;

    private ChannelFutureListener connectListener;

    /**
     * Each connect task blocks its thread until its channel closes. With zero core threads and a
     * SynchronousQueue, every task goes straight to an idle or newly created thread, and idle
     * threads end after 60 seconds.
     */
    private ExecutorService executor;

    /**
     * Each connect attempt replaces this; isConnect(), send() and disconnect() all reach the
     * channel through it.
     */
    private ChannelFuture connectFuture;
    private volatile boolean connecting = false; //正在连接中
    /**
     * Set to true right after a ping is written and cleared when "pong" arrives; a reader-idle
     * event while it is still true closes the channel.
     */
    private boolean awaitingPong = false;

    /**
     * Seconds: a ping goes out after 10 s without writes, the link counts as dead after 30 s
     * without reads while a pong is awaited, and a reconnect runs 5 s after a channel is
     * unregistered.
     */
    private static final int WRITER_IDLE_SECONDS = 10;
    private static final int READER_IDLE_SECONDS = 30;
    private static final int RECONNECT_DELAY_SECONDS = 5;
    /**
     * Appended to every outgoing message and used by the frame decoder to split incoming bytes, so
     * both ends must use the same marker.
     */
    private final String delimiter = "$_$";


    private NettyCallBack callBack;

    public NettyClient(String host, int port, NettyCallBack callBack) {
        this.host = host;
        this.port = port;
        this.callBack = callBack;
        this.executor = new ThreadPoolExecutor(0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        // The constructor ends with init(), so an instance starts connecting as soon as it is
        // created.
        init();
    }

    /**
     * 切换连接状态
     */
    private void toggleConnection() {
        if (isConnect()) {
            disconnect();
        } else {
            connect();
        }
    }

    /**
     * 连接
     */
    public void connect() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Marks an attempt in progress so send() does not start another init()
                    // meanwhile; connectListener resets it.
                    connecting = true;
                    // sync() blocks until the TCP connect completes and throws if it fails, which
                    // is why this runs on the executor and not on the caller's thread.
                    connectFuture = bootstrap.connect(host, port).sync();
                    // The future is already complete at this point, so the listener runs at once
                    // and clears connecting.
                    connectFuture.addListener(connectListener);
                    // Holds this worker thread until the channel closes, so each live connection
                    // occupies one executor thread.
                    connectFuture.channel().closeFuture().sync();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        executor.execute(runnable);
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        Log.d("NettyLog", "主动断开netty连接");
        if (isConnect()) {
            if (connectListener != null) {
                connectFuture.removeListener(connectListener);
            }
            connectFuture.cancel(true);
            // Closing the channel releases the worker thread waiting on closeFuture in connect().
            connectFuture.channel().close();
        }
        workerGroup.shutdownGracefully();
        executor.shutdown();
    }


    public synchronized void init() {
        // Every call shuts down the previous group, makes a new group and bootstrap and overwrites
        // the fields.
        connecting = true;
        if (workerGroup != null) {
            workerGroup.shutdownGracefully();
        }
        workerGroup = new NioEventLoopGroup();
        bootstrap = new Bootstrap();
        final NettyHandler handler = new NettyHandler();

        bootstrap.group(workerGroup)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .handler(new ChannelInitializer<SocketChannel>() {

                    @Override
                    public void initChannel(SocketChannel ch) throws Exception {
                        ByteBuf byteBuf = Unpooled.copiedBuffer(delimiter.getBytes());
                        ChannelPipeline pline = ch.pipeline();
                        // Order matters: bytes are cut into frames at the delimiter (at most 1024
                        // bytes, delimiter removed), decoded to UTF-8 strings and watched for
                        // idleness, and only then do they reach the handler as String objects.
                        pline.addLast(new DelimiterBasedFrameDecoder(1024, byteBuf))
                                .addLast(new StringDecoder(Charset.forName("utf-8")))
                                .addLast(new IdleStateHandler(READER_IDLE_SECONDS, WRITER_IDLE_SECONDS, 0))
                                .addLast(handler);
                    }
                });

        connectListener = new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                // Runs once the connect future completes; a failure is only logged.
                connecting = false;
                if (!future.isSuccess()) {
                    Log.d("NettyLog", "netty连接失败===>" + host + ":" + port);
                }
            }
        };

        connect();
    }

    public boolean isConnect() {
        // True only while the latest connect produced a channel that is still active.
        return connectFuture != null && connectFuture.channel() != null && connectFuture.channel().isActive();
    }

    public void send(final String message) {
        if (isConnect()) {
            try {
                // For example, send("hello") writes the UTF-8 bytes of "hello$_$".
                String msg = message + delimiter;
                final ByteBuf bb = Unpooled.copiedBuffer(msg.getBytes("utf-8"));
                connectFuture.channel().writeAndFlush(bb).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) throws Exception {
                        if (future.isSuccess()) {
                            Log.d("NettyLog", "netty消息发送成功====>" + message);
                        } else {
                            Log.d("NettyLog", "netty消息发送失败====>" + message);
                        }
                    }
                });
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // When offline the message is dropped, not queued; if no attempt is running, init()
            // rebuilds the client and reconnects.
            synchronized (this) {
                if (!connecting) {
                    init();
                }
            }
        }
    }

    /**
     * Gets each non-heartbeat frame as a decoded String with the delimiter removed, called on the
     * Netty event loop thread.
     */
    public interface NettyCallBack {
        public void onResponse(Object msg);
    }


    public class NettyHandler extends ChannelInboundHandlerAdapter {

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            Log.d("NettyLog", "netty连接成功===>" + ctx.channel().remoteAddress());
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            Log.d("NettyLog", "netty连接断开===>" + ctx.channel().remoteAddress());
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            // A frame that is exactly "pong" is a heartbeat reply and never reaches the callback.
            if ("pong".equals(msg)) {
                Log.d("NettyLog", "收到心跳响应消息");
                awaitingPong = false;
            } else {
                if (callBack != null) {
                    callBack.onResponse(msg);
                }
            }
        }

        @Override
        public void channelUnregistered(final ChannelHandlerContext ctx) throws Exception {
            Log.d("NettyLog", "channelUnregistered");
            connecting = true;
            // Scheduled on the old channel's event loop; after 5 s init() builds a new group and
            // bootstrap and connects again.
            ctx.channel().eventLoop().schedule(new Runnable() {

                @Override
                public void run() {
                    if (executor.isShutdown()) {
                        return;
                    }
                    Log.d("NettyLog", "Reconnecting to: " + host + ":" + port);
                    init();
                }
            }, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            cause.printStackTrace();
            // Closing leads to channelUnregistered, which schedules the reconnect.
            ctx.close();
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            super.userEventTriggered(ctx, evt);

            if (evt instanceof IdleStateEvent) {
                IdleStateEvent event = (IdleStateEvent) evt;
                // Example: after 10 s with nothing written a ping goes out and awaitingPong is
                // set; if the server then sends nothing until 30 s pass without a read, the
                // reader-idle branch closes the channel, and a reconnect follows 5 s after it is
                // unregistered.
                if (event.state().equals(IdleState.WRITER_IDLE)) {
                    //发送心跳
                    Log.d("NettyLog", "正在发送心跳消息");
                    // The ping is written through the same channel, which also resets the
                    // writer-idle timer.
                    send("ping");
                    awaitingPong = true;
                } else if (event.state().equals(IdleState.READER_IDLE)) {
                    if (awaitingPong) {
                        Log.d("NettyLog", "心跳响应超时，关闭连接");
                        ctx.close();
                    }
                }

            }
        }
    }
}
