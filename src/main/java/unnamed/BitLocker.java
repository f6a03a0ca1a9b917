/*
 * Detects an encrypted volume from its boot sector, finds and checks its FVE metadata block, and
 * later turns a credential into a working sector cipher. open reads the boot sector and picks
 * where the metadata offset table starts (176 or 440). It parses the first readable metadata block
 * with readMetadata, checks the cipher, the sector size and the volume header copy, and wraps
 * everything in a VolumeContext inside LockedVolume. unlockVolume takes that VolumeContext and
 * walks the same metadata entries to find key protectors. It unwraps the volume master key, then
 * the volume key, and builds the sector cipher used to read the volume header.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class BitLocker {
   // Byte signatures and well-known GUIDs used to identify BitLocker partitions.
   public static final byte[] signature = "-FVE-FS-".getBytes(Encodings.USASCII);
   /**
    * Compared with the first bytes of the boot sector. A match together with the signature means
    * the older metadata format, which open refuses before reading any metadata.
    */
   public static final byte[] vistaSignature = new byte[] { -21, 82, -112 };
   /**
    * A boot-sector identifier equal to either GUID, read little-endian at offset 160, puts the
    * offsets at 176. volumeGuidA stored at 424 instead puts them at 440.
    */
   public static final UUID volumeGuidA = UUID.fromString("4967d63b-2e29-4ad8-8399-f6a339e3d001");
   public static final UUID volumeGuidB = UUID.fromString("92a84d3b-dd80-4d0e-9e4e-b1e3284eaed8");

   // Reads the boot sector and, when it belongs to a BitLocker volume, tries up to three metadata
   // offsets, checks the cipher, the sector size and the volume header copy, and returns the locked
   // volume or the reason it cannot be opened.
   public static OpenResult open(BlockDevice blocks, SectorIo partition, long partitionStart, long partitionSectors) {
      // With fewer than 512 readable bytes there is no boot sector to inspect, so the partition is
      // reported as NotBitLocker.
      boolean readable = partition.fitsWithin(512L);
      NotBitLocker notBitLocker = NotBitLocker.INSTANCE;
      if (!readable) {
         return notBitLocker;
      }

      byte[] vbr = partition.readSector(512, 0L);
      // Bytes 3 to 10 of the boot sector hold the eight-byte signature. identifier is read at 160
      // whether or not the signature matched, but it is only used when it did.
      boolean hasSignature = Arrays.equals(ArrayUtils.copyRange(vbr, 3, 11), signature);
      UUID identifier = ForgeUtils.readUuidLittleEndian(160, vbr);
      Object resolved;
      // The labelled block yields either a MetadataOffsetResult, holding where the three metadata
      // offsets start, or a FailEarly, holding a result to return unchanged.
      detect: {
         if (hasSignature) {
            byte[] vista = vistaSignature;
            if (Arrays.equals(ArrayUtils.copyRange(vbr, 0, vista.length), vista)) {
               OpenFailure failure = new OpenFailure("Windows Vista BitLocker");
               resolved = new FailEarly(failure);
               break detect;
            }
         }

         UUID guidA = volumeGuidA;
         if (hasSignature && (identifier.equals(guidA) || identifier.equals(volumeGuidB))) {
            resolved = new MetadataOffsetResult(176);
         } else if (ForgeUtils.readUuidLittleEndian(424, vbr).equals(guidA)) {
            resolved = new MetadataOffsetResult(440);
         } else if (hasSignature) {
            String message = "unknown BitLocker identifier " + identifier;
            OpenFailure failure = new OpenFailure(message);
            resolved = new FailEarly(failure);
         } else {
            resolved = new FailEarly(notBitLocker);
         }
      }

      // Declared outside the loop, but every slot that yields a header returns, so it is set at
      // most once.
      Integer fromGeometry = null;
      if (resolved instanceof MetadataOffsetResult) {
         int offsetField = ((MetadataOffsetResult) resolved).offset;
         String errors = "no FVE metadata block";
         int slot = 0;
         // Slots 0, 1 and 2 read 8-byte little-endian offsets at offsetField, +8 and +16, e.g.
         // 176, 184 and 192. Only a failed read moves on to the next slot, so the first block that
         // parses decides the outcome.
         while (slot < 3) {
            FveMetadata header;
            try {
               // The partition size in bytes bounds the offset, e.g. 512-byte drive sectors times
               // 2048 partition sectors gives 1048576.
               header = readMetadata(partition, ByteReader.readLongLE(slot * 8 + offsetField, vbr), blocks.sectorSize() * partitionSectors);
            } catch (MetadataException e) {
               String message = e.getMessage();
               if (message != null) {
                  errors = message;
               }
               header = null;
            }

            if (header == null) {
               slot++;
               continue;
            }

            int cipherId = header.encryptionMethod;
            // Only a known encryption method goes on to the sector size and header checks; an
            // unknown one ends the search below.
            if (EncryptionMethodLookup.fromValue(cipherId) != null) {
               ArrayList entries = header.entries;
               int count = entries.size();
               int index = 0;
               Object found;
               MetadataEntry entry;
               // Finds the first entry whose entry type and value type are both 15. found stays
               // null when there is no such entry, and then geometry is null.
               do {
                  if (index >= count) {
                     found = null;
                     break;
                  }
                  found = entries.get(index);
                  index++;
                  entry = (MetadataEntry) found;
               } while (entry.entryType != 15 || entry.valueType != 15);

               MetadataEntry geometryEntry = (MetadataEntry) found;
               byte[] geometry;
               if (geometryEntry != null) {
                  geometry = geometryEntry.data;
               } else {
                  geometry = null;
               }

               // The boot sector's bytes-per-sector wins; else the geometry entry's value; else the drive's.
               int sectorSize = blocks.sectorSize();
               // The boot sector's bytes-per-sector value is read at 11, and zero counts as
               // absent. The geometry value at 44 is read only when the entry has at least 48
               // bytes, and it is also ignored when zero.
               int bootSectorSize = ByteReader.readUnsignedShort(11, vbr);
               Integer fromBootSector = bootSectorSize;
               if (bootSectorSize == 0) {
                  fromBootSector = null;
               }
               if (fromBootSector != null) {
                  sectorSize = fromBootSector;
               } else {
                  if (geometry != null) {
                     byte[] longEnough;
                     if (geometry.length >= 48) {
                        longEnough = geometry;
                     } else {
                        longEnough = null;
                     }
                     if (longEnough != null) {
                        int value = (int) ByteReader.readUnsignedInt32(44, longEnough);
                        Integer boxed = value;
                        if (value != 0) {
                           fromGeometry = boxed;
                        }
                     }
                  }
                  if (fromGeometry != null) {
                     sectorSize = fromGeometry;
                  }
               }

               // The chosen size must be a power of two of at least 512 and must divide the
               // drive's sector size exactly. So 512 on a 4096-byte drive passes, while 4096 on a
               // 512-byte drive fails with the message below.
               if (sectorSize >= 512 && Integer.bitCount(sectorSize) == 1 && blocks.sectorSize() % sectorSize == 0) {
                  long headerOffset;
                  // With a geometry entry, its bytes 0 and 8 give the header copy's byte offset
                  // and length. Otherwise the metadata's offset is used, and its sector count is
                  // scaled by sectorSize.
                  if (geometry != null) {
                     headerOffset = ByteReader.readLongLE(0, geometry);
                  } else {
                     headerOffset = header.volumeHeaderOffset;
                  }
                  long headerSize;
                  if (geometry != null) {
                     headerSize = ByteReader.readLongLE(8, geometry);
                  } else {
                     headerSize = header.volumeHeaderSectors * sectorSize;
                  }
                  ByteRange range = new ByteRange();
                  range.offset = headerOffset;
                  range.length = headerSize;
                  long partitionBytes = blocks.sectorSize() * partitionSectors;
                  if (headerSize > 0L) {
                     long unit = sectorSize;
                     // The copy must be non-empty, must start and end on sector boundaries, and
                     // must lie inside the partition. For example, offset 8192 and size 8192 with
                     // 512-byte sectors on a 1048576-byte partition is accepted; any failure
                     // reports text like "volume header copy at 8192+8192".
                     if (headerSize % unit == 0L && headerOffset % unit == 0L && headerOffset + headerSize <= partitionBytes) {
                        VolumeContext volume = new VolumeContext(blocks, partitionStart, partitionSectors, sectorSize, header, range);
                        // Keeps the device, the partition extent, the chosen sector size, the
                        // parsed metadata and the header range for unlockVolume.
                        return new LockedVolumeState(volume);
                     }
                  }
                  String message = StringJoins.builderWithLong(headerOffset, "volume header copy at ", "+").append(headerSize).toString();
                  return new OpenFailure(message);
               }

               String message = Formatter2.concatFive("BitLocker sector of ", sectorSize, " bytes on a ", blocks.sectorSize(), "-byte drive");
               return new OpenFailure(message);
            }

            ComposeUtils.checkRadix(16);
            // The unknown method id is shown in hex, e.g. id 255 gives "cipher 0xff".
            String hex = Integer.toString(cipherId, 16);
            String message = "cipher 0x".concat(hex);
            return new OpenFailure(message);
         }

         // Reached when all three slots failed. The message comes from the last MetadataException
         // that had one, or is the default text.
         return new OpenFailure(errors);
      }

      // FailEarly carries NotBitLocker or an OpenFailure decided before any metadata was read.
      if (resolved instanceof FailEarly) {
         return ((FailEarly) resolved).result;
      }
      Diagnostics.unreachable();
      return null;
   }

   // Reads and checks an FVE metadata block (version 2) at the given offset and parses its entries.
   public static FveMetadata readMetadata(SectorIo source, long metadataOffset, long partitionBytes) throws MetadataException {
      // The offset must be positive and must leave room for the 68-byte first read inside the
      // partition.
      if (metadataOffset <= 0L || 68L + metadataOffset > partitionBytes) {
         String message = Formatter2.concatLong(metadataOffset, "metadata offset ");
         throw new MetadataException(message);
      }

      // The first 68 bytes are read only to get the block size stored at 64. A bad signature turns
      // blockSize into 0, so both cases fail with the same message.
      byte[] header = source.readSector(68, metadataOffset);
      byte[] magic = ArrayUtils.copyRange(header, 0, 8);
      byte[] expected = FveMetadata.VOLUME_SIGNATURE;
      int blockSize;
      if (!Arrays.equals(magic, expected)) {
         blockSize = 0;
      } else {
         blockSize = (int) ByteReader.readUnsignedInt32(64, header);
      }

      if (blockSize <= 0 || 64L + metadataOffset + blockSize > partitionBytes) {
         String message = Formatter2.concatLong(metadataOffset, "no metadata block at ");
         throw new MetadataException(message);
      }

      // The whole block is read again from its start: 64 bytes of block header plus blockSize. The
      // signature is checked again because this is a separate read.
      byte[] buffer = source.readSector(blockSize + 64, metadataOffset);
      if (!Arrays.equals(ArrayUtils.copyRange(buffer, 0, 8), expected)) {
         throw new MetadataException("no -FVE-FS- block");
      }

      // Version 1 gets its own message so the older format can be told apart; any version other
      // than 2 is refused.
      int version = ByteReader.readUnsignedShort(10, buffer);
      if (version == 1) {
         throw new MetadataException("Windows Vista BitLocker (metadata version 1)");
      }
      if (version != 2) {
         String message = StringJoins.concatInt("metadata block version ", version);
         throw new MetadataException(message);
      }

      int blockLength = (int) ByteReader.readUnsignedInt32(64, buffer);
      // The metadata header at 64 must report version 1 and size 48. The message includes both
      // values as read.
      if (ByteReader.readUnsignedInt32(68, buffer) != 1L || ByteReader.readUnsignedInt32(72, buffer) != 48L) {
         long headerVersion = ByteReader.readUnsignedInt32(68, buffer);
         long headerSize = ByteReader.readUnsignedInt32(72, buffer);
         String message = StringJoins.builderWithLong(headerVersion, "metadata header version ", " size ").append(headerSize).toString();
         throw new MetadataException(message);
      }

      // Sizes from 48 bytes up to 1 MiB are accepted, and end (blockLength + 64) must not pass the
      // buffer. For example, blockLength 1000 gives end 1064.
      if (blockLength >= 48 && blockLength <= 1048576) {
         int end = blockLength + 64;
         if (end <= buffer.length) {
            int state = ByteReader.readUnsignedShort(12, buffer);
            int nextState = ByteReader.readUnsignedShort(14, buffer);
            long encryptedSize = ByteReader.readLongLE(16, buffer);
            long volumeHeaderSectors = ByteReader.readUnsignedInt32(28, buffer);
            // Three metadata block offsets are read at 32, 40 and 48. The volume header offset
            // follows at 56, and its sector count is read at 28.
            List offsets = ListUtils.listOfVarargs(new Long[] { ByteReader.readLongLE(32, buffer), ByteReader.readLongLE(40, buffer), ByteReader.readLongLE(48, buffer) });
            long volumeHeaderOffset = ByteReader.readLongLE(56, buffer);
            UUID volumeId = ForgeUtils.readUuidLittleEndian(80, buffer);
            int encryptionMethod = ByteReader.readUnsignedShort(100, buffer);
            // Entries start at 112, after the fixed fields, and stop at end, so bytes past the
            // stated size are ignored.
            ArrayList entries = ComposeUtils.parseMetadataEntries(buffer, 112, end);
            return new FveMetadata(state, nextState, encryptedSize, volumeHeaderSectors, offsets, volumeHeaderOffset, end, volumeId, encryptionMethod, entries);
         }
      }

      String message = StringJoins.concatInt("metadata size ", blockLength);
      throw new MetadataException(message);
   }

   // Tries to unlock the volume with a credential: picks the key protectors of the matching kind,
   // derives the unwrapping key (clear key, passphrase or 48-digit recovery key), unwraps the volume
   // master key, then the full volume encryption key, and builds the sector cipher. When writing is
   // asked for, diffuser ciphers and partly encrypted or converting volumes are refused.
   public static VolumeResult unlockVolume(VolumeContext volume, Credential credential, boolean writable) {
      try {
         FveMetadata header = volume.header;
         ArrayList entries = header.entries;
         EncryptionMethod diffuser128 = EncryptionMethod.AES_128_CBC_DIFFUSER;
         EncryptionMethod diffuser256 = EncryptionMethod.AES_256_CBC_DIFFUSER;
         // Write access is refused up front, before any key work. This covers diffuser ciphers,
         // volumes whose encrypted size is below the partition size, and any state pair other than
         // 4 and 4. For example, encryptedSize 500000 on a 1048576-byte partition gives "the
         // volume is only partly encrypted (500000 of 1048576 bytes)".
         if (writable) {
            long volumeBytes = volume.partitionSectors * volume.device.sectorSize();
            int cipherId = header.encryptionMethod;
            EncryptionMethod method = EncryptionMethodLookup.fromValue(cipherId);
            String reason;
            if (method != null && (method == diffuser128 || method == diffuser256)) {
               reason = "the diffuser cipher (Windows Vista and 7) is read-only here";
            } else {
               long encryptedSize = header.encryptedSize;
               int nextState = header.nextState;
               if (encryptedSize < volumeBytes) {
                  reason = Formatter2.finishWithLong(volumeBytes, " bytes)", StringJoins.builderWithLong(encryptedSize, "the volume is only partly encrypted (", " of "));
               } else {
                  int state = header.state;
                  if (state == 4 && nextState == 4) {
                     reason = null;
                  } else {
                     reason = Formatter2.concatFive("BitLocker is converting the volume or paused part-way (state ", state, ", next ", nextState,
                           ")");
                  }
               }
            }

            if (reason != null) {
               return new Unsupported(reason);
            }
         }

         // Key protectors whose protection type matches the credential.
         ArrayList protectors = new ArrayList<>();
         int entryCount = entries.size();
         int entryIndex = 0;
         NoCredential none;
         while (true) {
            none = NoCredential.INSTANCE;
            if (entryIndex >= entryCount) {
               break;
            }
            Object item = entries.get(entryIndex);
            entryIndex++;
            MetadataEntry entry = (MetadataEntry) item;
            // Entries of type 2 with value type 8 are key protectors, and their protection type is
            // the 16-bit value at data offset 26. A passphrase wants 8192, a recovery key 2048 and
            // NoCredential 0; any other credential class is treated as impossible.
            if (entry.entryType == 2 && entry.valueType == 8) {
               int protection = ByteReader.readUnsignedShort(26, entry.data);
               int wanted;
               if (credential instanceof PassphraseCredential) {
                  wanted = 8192;
               } else if (credential instanceof RecoveryKeyCredential) {
                  wanted = 2048;
               } else {
                  if (!credential.equals(none)) {
                     Diagnostics.unreachable();
                     return null;
                  }
                  wanted = 0;
               }
               if (protection == wanted) {
                  protectors.add(item);
               }
            }
         }

         // With no protector of the wanted kind, NoKeyEntries is returned before any key
         // derivation.
         if (protectors.isEmpty()) {
            return NoKeyEntries.INSTANCE;
         }

         RecoveryKeyCredential recovery;
         if (credential instanceof RecoveryKeyCredential) {
            recovery = (RecoveryKeyCredential) credential;
         } else {
            recovery = null;
         }

         // A recovery key is 8 groups of 6 digits, each a multiple of 11 whose quotient fits 16 bits.
         byte[] recoveryKey;
         // Dashes and whitespace are dropped first, so dashed and spaced forms of the same digits
         // parse alike.
         if (recovery != null) {
            String text = recovery.recoveryKey;
            StringBuilder builder = new StringBuilder();
            int length = text.length();
            for (int i = 0; i < length; i++) {
               char ch = text.charAt(i);
               if (ch != '-' && !ComposeUtils.isWhitespace(ch)) {
                  builder.append(ch);
               }
            }
            String digits = builder.toString();
            parsed: {
               invalid: {
                  // Exactly 48 ASCII digits are required. Any other length or character jumps out
                  // of invalid, and recoveryKey becomes null.
                  if (digits.length() == 48) {
                     for (int i = 0; i < digits.length(); i++) {
                        char ch = digits.charAt(i);
                        if ('0' > ch || ch >= ':') {
                           break invalid;
                        }
                     }
                     recoveryKey = new byte[16];
                     int group = 0;
                     while (true) {
                        if (group >= 8) {
                           break parsed;
                        }
                        int start = group * 6;
                        // Each group becomes one little-endian 16-bit word. 720885 is 11 × 65535
                        // and gives bytes 0xFF, 0xFF, while 720896 divides to 65536 and is
                        // rejected, as is any value not divisible by 11. A rejected group breaks
                        // to the null assignment.
                        int value = Integer.parseInt(digits.substring(start, start + 6));
                        if (value % 11 != 0) {
                           break;
                        }
                        int word = value / 11;
                        if (word > 65535) {
                           break;
                        }
                        int pos = group * 2;
                        recoveryKey[pos] = (byte) word;
                        recoveryKey[pos + 1] = (byte) (word >>> 8);
                        group++;
                     }
                  }
               }
               recoveryKey = null;
            }
            // A malformed recovery key is reported as InvalidRecoveryKey before any protector is
            // tried.
            if (recoveryKey == null) {
               return InvalidRecoveryKey.INSTANCE;
            }
         } else {
            recoveryKey = null;
         }

         // The first protector whose derived key unwraps one of its encrypted keys gives the volume master key.
         int protectorCount = protectors.size();
         int protectorIndex = 0;
         byte[] masterKey;
         // Each protector's values are parsed from its data offset 28. For NoCredential the
         // unwrapping key is a type 1 value from byte 4 on. Otherwise it is derived from the
         // 16-byte salt at bytes 4 to 19 of a type 3 value.
         do {
            if (protectorIndex >= protectorCount) {
               masterKey = null;
               break;
            }
            Object item = protectors.get(protectorIndex);
            protectorIndex++;
            MetadataEntry protector = (MetadataEntry) item;
            byte[] protectorData = protector.data;
            ArrayList values = ComposeUtils.parseMetadataEntries(protectorData, 28, protectorData.length);
            byte[] unwrappingKey;
            if (credential.equals(none)) {
               int valueCount = values.size();
               int valueIndex = 0;
               Object found;
               do {
                  if (valueIndex >= valueCount) {
                     found = null;
                     break;
                  }
                  found = values.get(valueIndex);
                  valueIndex++;
               } while (((MetadataEntry) found).valueType != 1);
               MetadataEntry clearKey = (MetadataEntry) found;
               if (clearKey != null) {
                  byte[] keyData = clearKey.data;
                  unwrappingKey = ArrayUtils.copyRange(keyData, 4, keyData.length);
               } else {
                  unwrappingKey = null;
               }
            } else {
               int valueCount = values.size();
               int valueIndex = 0;
               Object found;
               do {
                  if (valueIndex >= valueCount) {
                     found = null;
                     break;
                  }
                  found = values.get(valueIndex);
                  valueIndex++;
               } while (((MetadataEntry) found).valueType != 3);
               MetadataEntry stretchKey = (MetadataEntry) found;
               if (stretchKey != null) {
                  byte[] salt = ArrayUtils.copyRange(stretchKey.data, 4, 20);
                  if (credential instanceof PassphraseCredential) {
                     String passphrase = ((PassphraseCredential) credential).passphrase;
                     // The passphrase is encoded as UTF-16LE and hashed with SHA-256 twice before
                     // deriveKey combines it with the salt.
                     MessageDigest digest = MessageDigest.getInstance("SHA-256");
                     byte[] bytes = passphrase.getBytes(Encodings.UTF16LE);
                     byte[] hash = digest.digest(digest.digest(bytes));
                     unwrappingKey = DriveFormatHelper.deriveKey(hash, salt);
                  } else {
                     // recoveryKey is set on this path, because a recovery credential with a bad
                     // key already returned InvalidRecoveryKey.
                     if (recoveryKey == null) {
                        Errors.illegalState("Required value was null.");
                        return null;
                     }
                     // The 16 parsed recovery key bytes are hashed once with SHA-256.
                     byte[] hash = MessageDigest.getInstance("SHA-256").digest(recoveryKey);
                     unwrappingKey = DriveFormatHelper.deriveKey(hash, salt);
                  }
               } else {
                  unwrappingKey = null;
               }
            }

            // Every value of type 5 in the protector is a candidate encrypted key, and each is
            // tried with the same unwrapping key.
            ArrayList wrappedKeys = new ArrayList<>();
            int valueCount = values.size();
            int valueIndex = 0;
            while (valueIndex < valueCount) {
               Object value = values.get(valueIndex);
               valueIndex++;
               if (((MetadataEntry) value).valueType == 5) {
                  wrappedKeys.add(value);
               }
            }

            // When an unwrap succeeds, continue jumps to the do-while test, which sees a non-null
            // masterKey and leaves the loop. A missing unwrapping key, or no successful unwrap,
            // falls to masterKey = null and moves on to the next protector.
            tryKeys: {
               if (unwrappingKey != null) {
                  int wrappedCount = wrappedKeys.size();
                  int wrappedIndex = 0;
                  do {
                     if (wrappedIndex >= wrappedCount) {
                        break tryKeys;
                     }
                     Object wrapped = wrappedKeys.get(wrappedIndex);
                     wrappedIndex++;
                     masterKey = Objects2.unwrapKey(unwrappingKey, (MetadataEntry) wrapped);
                  } while (masterKey == null);
                  continue;
               }
            }
            masterKey = null;
         } while (masterKey == null);

         if (masterKey == null) {
            return NoVolumeKey.INSTANCE;
         }

         // Entries of type 3 with value type 5 are unwrapped with the master key. The first that
         // unwraps wins, and volumeKey stays null if none does.
         ArrayList volumeKeyEntries = new ArrayList<>();
         int count = entries.size();
         int index = 0;
         while (index < count) {
            Object item = entries.get(index);
            index++;
            MetadataEntry entry = (MetadataEntry) item;
            if (entry.entryType == 3 && entry.valueType == 5) {
               volumeKeyEntries.add(item);
            }
         }

         int keyEntryCount = volumeKeyEntries.size();
         int keyEntryIndex = 0;
         byte[] volumeKey;
         do {
            if (keyEntryIndex >= keyEntryCount) {
               volumeKey = null;
               break;
            }
            Object item = volumeKeyEntries.get(keyEntryIndex);
            keyEntryIndex++;
            volumeKey = Objects2.unwrapKey(masterKey, (MetadataEntry) item);
         } while (volumeKey == null);

         int cipherId = header.encryptionMethod;
         EncryptionMethod method = EncryptionMethodLookup.fromValue(cipherId);
         // Diffuser ciphers need 64 key bytes and other methods need keySize bytes. A longer
         // unwrapped key is cut to that length; a shorter or missing one ends with the Unsupported
         // message naming the expected size.
         if (method != null) {
            int keySize = method.keySize;
            int diffuserKeySize = 64;
            if (volumeKey != null && volumeKey.length >= (method != diffuser128 && method != diffuser256 ? keySize : 64)) {
               byte[] key = Arrays.copyOf(volumeKey, method != diffuser128 && method != diffuser256 ? keySize : diffuserKeySize);
               SectorCipher cipher;
               if (method != diffuser128 && method != diffuser256) {
                  // AES_128_CBC and AES_256_CBC get a CbcSectorCipher from the key alone, and
                  // diffuser methods also pass keySize. Every other known method is set up as XTS.
                  if (method != EncryptionMethod.AES_128_CBC && method != EncryptionMethod.AES_256_CBC) {
                     // XTS: the first half of the key encrypts data, the second half the tweak.
                     XtsSectorCipher xts = new XtsSectorCipher(0);
                     cipher = xts;
                     // Separate ECB ciphers are built from the first half for data decryption and
                     // for data encryption, and from the second half for the tweak. For example, a
                     // 32-byte key gives two 16-byte AES keys.
                     byte[] dataKey = ArrayUtils.copyRange(key, 0, key.length / 2);
                     Cipher decryptor = Cipher.getInstance("AES/ECB/NoPadding");
                     decryptor.init(Cipher.DECRYPT_MODE, new SecretKeySpec(dataKey, "AES"));
                     xts.dataDecryptor = decryptor;
                     byte[] dataKeyCopy = ArrayUtils.copyRange(key, 0, key.length / 2);
                     Cipher encryptor = Cipher.getInstance("AES/ECB/NoPadding");
                     encryptor.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(dataKeyCopy, "AES"));
                     xts.dataEncryptor = encryptor;
                     byte[] tweakKey = ArrayUtils.copyRange(key, key.length / 2, key.length);
                     Cipher tweakEncryptor = Cipher.getInstance("AES/ECB/NoPadding");
                     tweakEncryptor.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tweakKey, "AES"));
                     xts.tweakEncryptor = tweakEncryptor;
                     xts.pending = new byte[0];
                  } else {
                     cipher = new CryptoHolder(key);
                  }
               } else {
                  cipher = new CryptoHolder(keySize, key);
               }

               VolumeResult result;
               try {
                  // Keeps the catch below legal when the exception is checked but not declared.
                  if (false) {
                     throw (FailureException) null;
                  }
                  // The volume header is read through the new cipher. A FailureException becomes
                  // HeaderReadFailure, and a MetadataException becomes Unsupported, with "volume
                  // header" used when the exception has no message.
                  return new UnlockSuccess(VolumeUtils.readVolumeHeader(volume, cipher, writable));
               } catch (FailureException e) {
                  result = new HeaderReadFailure(e.failure);
               } catch (MetadataException e) {
                  String message;
                  result = new Unsupported((message = e.getMessage()) == null ? "volume header" : message);
               }
               return result;
            }

            int expectedSize = method == diffuser128 || method == diffuser256 ? 64 : keySize;
            return new Unsupported(StringJoins.wrapInt(expectedSize, "the volume key did not open a ", "-byte volume key"));
         }

         // Reached only when the cipher id has no EncryptionMethod; open refuses such volumes
         // before it builds a VolumeContext.
         Errors.illegalState("Required value was null.");
         return null;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as RuntimeException at call sites and the cast is erased, so the original
      // throwable is thrown as it is. The return type only lets callers write throw.
      throw (T) thrown;
   }
}
