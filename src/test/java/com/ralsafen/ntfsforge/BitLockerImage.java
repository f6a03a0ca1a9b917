/*
 * Writes a BitLocker volume (the Windows 7 and later layout, as libbde's format documentation
 * describes it) around a plain volume image, for tests: AES-CBC 128 sector encryption (IV: the
 * sector's byte offset encrypted with the FVEK), three FVE metadata blocks and the copy of the
 * first 16 sectors at the end of the volume, and a password and a recovery-password protector:
 * each wraps the volume master key with AES-CCM under a key stretched from its secret (SHA-256 of
 * last hash, initial hash, salt and count, 0x100000 times); the master key wraps the FVEK.
 * The plain volume must leave its last 32 KiB unused.
 */
package com.ralsafen.ntfsforge;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Random;
import java.util.Arrays;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class BitLockerImage {
    private static final Random random = new Random();
    private static final int REGION = 8192;

    /** A recovery password for 16 random key bytes: 8 groups of 6 digits, each 11 times a 16-bit word. */
    static String recoveryPassword() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            text.append(i > 0 ? "-" : "").append(String.format("%06d", random.nextInt(65536) * 11));
        }
        return text.toString();
    }

    /** Encrypts plain (its last 32 KiB unused) into a BitLocker volume at out. */
    static void write(File plain, File out, String password, String recovery) throws Exception {
        byte[] volume = Files.readAllBytes(plain.toPath());
        int size = volume.length;
        long[] metadata = {size - 4L * REGION, size - 3L * REGION, size - 2L * REGION};
        long headerCopy = size - REGION;
        byte[] vmk = bytes(32);
        byte[] fvek = bytes(16);

        byte[] passwordHash = sha256(sha256(password.getBytes(StandardCharsets.UTF_16LE)));
        byte[] recoveryKey = new byte[16];
        String[] groups = recovery.split("-");
        for (int i = 0; i < 8; i++) {
            int word = Integer.parseInt(groups[i]) / 11;
            recoveryKey[2 * i] = (byte) word;
            recoveryKey[2 * i + 1] = (byte) (word >> 8);
        }
        byte[] entries = concat(entry(7, 2, "NTFSFORGE TEST\0".getBytes(StandardCharsets.UTF_16LE)),
                protector(0x2000, passwordHash, vmk),
                protector(0x0800, sha256(recoveryKey), vmk),
                entry(3, 5, wrap(vmk, key(0x8002, fvek))),
                entry(15, 15, ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putLong(headerCopy).putLong(REGION).array()));
        entries = Arrays.copyOf(entries, (entries.length + 15) / 16 * 16);
        // the block (header, metadata, entries) in 16-byte units, then its validation: size, version, CRC-32
        ByteBuffer block = ByteBuffer.allocate(64 + 48 + entries.length + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.put("-FVE-FS-".getBytes(StandardCharsets.US_ASCII)).putShort((short) (block.capacity() / 16)).putShort((short) 2)
                .putShort((short) 4).putShort((short) 4).putLong(size).putInt(0).putInt(REGION / 512)
                .putLong(metadata[0]).putLong(metadata[1]).putLong(metadata[2]).putLong(headerCopy);
        block.putInt(48 + entries.length).putInt(1).putInt(48).putInt(48 + entries.length).put(bytes(16))
                .putInt(10).putInt(0x8002).putLong(0).put(entries);
        CRC32 crc = new CRC32();
        crc.update(block.array(), 0, block.position());
        block.putShort((short) 8).putShort((short) 2).putInt((int) crc.getValue());

        byte[] image = new byte[size];
        // the JDK's own provider: Robolectric's (Conscrypt) takes milliseconds for each init
        Cipher ecb = Cipher.getInstance("AES/ECB/NoPadding", "SunJCE");
        ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fvek, "AES"));
        Cipher cbc = Cipher.getInstance("AES/CBC/NoPadding", "SunJCE");
        for (int at = 0; at < size; at += 512) {
            boolean isCopy = at >= headerCopy;
            if (at < REGION || at >= metadata[0] && !isCopy) {
                continue;
            }
            byte[] offset = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putLong(at).array();
            cbc.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fvek, "AES"), new IvParameterSpec(ecb.doFinal(offset)));
            int from = isCopy ? (int) (at - headerCopy) : at;
            cbc.doFinal(volume, from, 512, image, at);
        }
        for (long at : metadata) {
            System.arraycopy(block.array(), 0, image, (int) at, block.capacity());
        }
        // the BitLocker boot sector: Windows 7's jump, signature, geometry, identifier and metadata offsets
        ByteBuffer boot = ByteBuffer.wrap(image, 0, 512).order(ByteOrder.LITTLE_ENDIAN);
        boot.put(new byte[] {(byte) 0xEB, 0x58, (byte) 0x90}).put("-FVE-FS-".getBytes(StandardCharsets.US_ASCII))
                .putShort((short) 512).put((byte) 8);
        boot.put(21, (byte) 0xF8).putShort(24, (short) 63).putShort(26, (short) 255).putInt(32, size / 512);
        boot.put(160, new byte[] {0x3b, (byte) 0xd6, 0x67, 0x49, 0x29, 0x2e, (byte) 0xd8, 0x4a,
                (byte) 0x83, (byte) 0x99, (byte) 0xf6, (byte) 0xa3, 0x39, (byte) 0xe3, (byte) 0xd0, 0x01});
        boot.putLong(176, metadata[0]).putLong(184, metadata[1]).putLong(192, metadata[2]).putShort(510, (short) 0xAA55);
        Files.write(out.toPath(), image);
    }

    /** A volume master key entry: the protection type, a stretch key (its salt) and the master key wrapped with the stretched key. */
    private static byte[] protector(int protection, byte[] hash, byte[] vmk) throws Exception {
        byte[] salt = bytes(16);
        byte[] stretched = new byte[88];
        System.arraycopy(hash, 0, stretched, 32, 32);
        System.arraycopy(salt, 0, stretched, 64, 16);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        for (long count = 0; count < 0x100000; count++) {
            for (int i = 0; i < 8; i++) {
                stretched[80 + i] = (byte) (count >>> 8 * i);
            }
            System.arraycopy(sha.digest(stretched), 0, stretched, 0, 32);
        }
        byte[] head = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN).put(bytes(16)).putLong(0).putShort((short) 0)
                .putShort((short) protection).array();
        byte[] stretch = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).putInt(0x1000).put(salt).array();
        return entry(2, 8, concat(head, entry(0, 3, stretch), entry(0, 5, wrap(Arrays.copyOf(stretched, 32), key(0x2000, vmk)))));
    }

    /** A key value: its method and bytes. */
    private static byte[] key(int method, byte[] key) {
        return entry(0, 1, ByteBuffer.allocate(4 + key.length).order(ByteOrder.LITTLE_ENDIAN).putInt(method).put(key).array());
    }

    /** A metadata entry: size, entry type, value type, version 1, data. */
    private static byte[] entry(int type, int valueType, byte[] data) {
        return ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN).putShort((short) (8 + data.length))
                .putShort((short) type).putShort((short) valueType).putShort((short) 1).put(data).array();
    }

    /** AES-CCM (12-byte nonce, 16-byte MAC) of plain under key: nonce, encrypted MAC, ciphertext. */
    private static byte[] wrap(byte[] key, byte[] plain) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] nonce = bytes(12);
        byte[] mac = new byte[16];
        mac[0] = 0x3A;
        System.arraycopy(nonce, 0, mac, 1, 12);
        mac[14] = (byte) (plain.length >> 8);
        mac[15] = (byte) plain.length;
        mac = aes.doFinal(mac);
        byte[] out = Arrays.copyOf(nonce, 28 + plain.length);
        byte[] counter = new byte[16];
        counter[0] = 2;
        System.arraycopy(nonce, 0, counter, 1, 12);
        for (int block = 0; block * 16 < plain.length; block++) {
            for (int i = 0; i < 16 && block * 16 + i < plain.length; i++) {
                mac[i] ^= plain[block * 16 + i];
            }
            mac = aes.doFinal(mac);
            counter[15] = (byte) (block + 1);
            byte[] stream = aes.doFinal(counter);
            for (int i = 0; i < 16 && block * 16 + i < plain.length; i++) {
                out[28 + block * 16 + i] = (byte) (plain[block * 16 + i] ^ stream[i]);
            }
        }
        counter[15] = 0;
        byte[] stream = aes.doFinal(counter);
        for (int i = 0; i < 16; i++) {
            out[12 + i] = (byte) (mac[i] ^ stream[i]);
        }
        return out;
    }

    private static byte[] bytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static byte[] concat(byte[]... parts) {
        ByteBuffer all = ByteBuffer.allocate(Arrays.stream(parts).mapToInt(p -> p.length).sum());
        for (byte[] part : parts) {
            all.put(part);
        }
        return all.array();
    }
}
