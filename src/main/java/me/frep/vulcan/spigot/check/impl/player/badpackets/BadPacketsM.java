package me.frep.vulcan.spigot.check.impl.player.badpackets;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.ServerUtil;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Bad Packets", type = 'M', complexType = "Post BlockPlace",
        description = "Post BlockPlace packets."
)
public class BadPacketsM extends AbstractCheck {

    private long lastTime = 0L;
    private boolean flagged = false;
    private static final String[] STRINGS;

    // Decodes the check's strings once when the class is loaded
    static {
        String[] decoded = {"", "", ""};
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0006';
        int offset = -1;
        outer: while (true) {
            offset++;
            char[] chars = encoded.substring(offset, Math.min(offset + chunkLength, encodedLength)).toCharArray();
            int charCount = chars.length;
            int position = 0;
            int limit = charCount;
            char[] buffer = chars;
            int seed = 20;
            int state;
            if (charCount == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int currentSeed = seed;
                    char[] target = buffer;
                    int targetIndex = position;
                    while (true) {
                        char[] output = target;
                        int outputIndex = targetIndex;
                        int mask = currentSeed;
                        char current = target[targetIndex];
                        int keyPart;
                        switch (position % 7) {
                            case 0:
                                keyPart = 95;
                                break;
                            case 1:
                                keyPart = 81;
                                break;
                            case 2:
                                keyPart = 66;
                                break;
                            case 3:
                                keyPart = 83;
                                break;
                            case 4:
                                keyPart = 64;
                                break;
                            case 5:
                                keyPart = 109;
                                break;
                            default:
                                keyPart = 10;
                                break;
                        }
                        output[outputIndex] = (char) (current ^ (mask ^ keyPart));
                        position++;
                        if (seed != 0) {
                            break;
                        }
                        currentSeed = seed;
                        target = buffer;
                        targetIndex = seed;
                    }
                    state = 1;
                    continue;
                }
                if (limit <= position) {
                    String value = new String(buffer).intern();
                    decoded[index++] = value;
                    if ((offset += chunkLength) < encodedLength) {
                        chunkLength = encoded.charAt(offset);
                        break;
                    }
                    STRINGS = decoded;
                    break outer;
                }
                state = 0;
            }
        }
    }

    public BadPacketsM(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        long key = (Long) args[0];
        PacketEvent event = (PacketEvent) args[1];

        // Keys handed on to the inherited methods
        long exemptKey = key ^ 0x58ca21bbb11aL;
        long failKey = key ^ 0x44822973cebcL;
        long flyingKey = key ^ 0x59f121cbd26bL;
        long blockPlaceKey = key ^ 0x6841366db9a2L;

        if (isFlying(new Object[]{event, flyingKey})) {
            long delay = System.currentTimeMillis() - this.lastTime;

            boolean exempt = isExempt(new Object[]{new ExemptType[]{ExemptType.CREATIVE, ExemptType.SPECTATOR,
                    ExemptType.WEB, ExemptType.LIQUID, ExemptType.EMPTIED_BUCKET}, exemptKey});

            if (data.getPlayer(new Object[0]) == null) {
                return;
            }

            boolean skip = data.getActionProcessor(new Object[0]).getTicks(new Object[0]) < 50
                    || data.getPlayer(new Object[0]).getItemInHand().getType().toString().contains(STRINGS[0])
                    || ServerUtil.isOffHandSupported(new Object[0]) && data.getPlayer(new Object[0]).getInventory()
                            .getItemInOffHand().getType().toString().contains(STRINGS[1]);

            if (this.flagged && !exempt && !skip) {
                if (delay > 40L && delay < 100L) {
                    if (increaseBuffer(new Object[0]) > maxBuffer) {
                        fail(new Object[]{STRINGS[2] + delay, failKey});
                    }
                } else {
                    decreaseBuffer(new Object[0]);
                }

                this.flagged = false;
            }

            this.lastTime = System.currentTimeMillis();
        } else if (isBlockPlace(new Object[]{blockPlaceKey, event})) {
            long delay = System.currentTimeMillis() - this.lastTime;

            if (key > 0L && delay < 5L) {
                this.flagged = true;
            }
        }
    }

    @Override
    public void handleEvent(Object[] args) {
    }
}
