/*
 * Stand-in for the action-log servers (AppConfig.baseUrl's clock and AppConfig.binaryUploadUrl):
 * gives the server's time, and takes an uploaded log block, checks and decodes its packet
 * (PacketEncoder's frame, BlockHeadEncoder's head, then gzip) and keeps the records it holds.
 */
package com.alnevio.standin;

import java.io.ByteArrayInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

public final class LogService {

    /** Added to this machine's clock to give the server's. */
    public volatile long clockOffsetMillis;

    /** Every record taken from an upload, one JSON text each, in the order they came. */
    public final List<String> records = Collections.synchronizedList(new ArrayList<>());

    /** The head items of the last upload, by their tag id. */
    public volatile Map<Integer, byte[]> lastHead;

    static void register(StandInServer server) {
        LogService logs = new LogService();
        server.logs = logs;
        server.route("/service/sys/get_sysdate.ashx", logs::sysdate);
        server.route("/applog/log/action/binaryup.ashx", logs::binaryUpload);
    }

    private String sysdate(StandInServer.Request request) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + clockOffsetMillis));
        return "{\"code\":0,\"msg\":\"ok\",\"sysdate\":\"" + now + "\"}";
    }

    private String binaryUpload(StandInServer.Request request) throws Exception {
        String deviceKey = request.param("device_key");
        String channel = request.param("channel");
        byte[] file = request.parts.get("file");
        if (deviceKey == null || channel == null || file == null
                || !md5(deviceKey + channel).equals(request.param("sn"))) {
            return answer(1, "bad upload");
        }
        byte[] block = unpack(file);
        if (block == null) {
            return answer(2, "bad packet");
        }
        ByteBuffer head = ByteBuffer.wrap(block);
        if (head.get() != 0x35 || head.get() != 0x31 || head.get() != 0x01 || head.getInt() != block.length) {
            return answer(3, "bad block head");
        }
        Map<Integer, byte[]> items = new LinkedHashMap<>();
        int count = head.get();
        for (int i = 0; i < count; i++) {
            int tag = head.get();
            byte[] value = new byte[head.getShort()];
            head.get(value);
            items.put(tag, value);
        }
        lastHead = items;
        BufferedReader lines = new BufferedReader(new InputStreamReader(new GZIPInputStream(
                new ByteArrayInputStream(block, head.position(), block.length - head.position())),
                StandardCharsets.UTF_8));
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            if (!line.isEmpty()) {
                records.add(line);
            }
        }
        return answer(0, "ok");
    }

    /** Undoes PacketEncoder: checks the frame and its checksums and returns the plain body, or null. */
    static byte[] unpack(byte[] packet) {
        ByteBuffer in = ByteBuffer.wrap(packet);
        if (packet.length < 18 || in.get() != 0x35 || in.get() != 0x31 || in.get() != 0x01
                || in.getInt() != packet.length) {
            return null;
        }
        in.get();
        short check = in.getShort();
        long sum = in.getLong();
        byte[] body = new byte[packet.length - 18];
        in.get(body);
        // the check holds the random part of the mixing seed, xor the mixed body's checksum
        long randomSeed = (check ^ crc(body)) & 0xFFFF;
        long running = sum + randomSeed;
        for (int i = 0; i < body.length; i++) {
            byte mixed = body[i];
            body[i] = (byte) ((running % 8 + 1) ^ mixed);
            running = running + mixed;
        }
        if (crc(body) != sum) {
            return null;
        }
        return body;
    }

    private static long crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String answer(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"time\":\"" + System.currentTimeMillis() + "\"}";
    }
}
