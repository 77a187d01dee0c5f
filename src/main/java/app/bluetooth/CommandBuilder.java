/*
 * Builds the byte commands sent to a device for a numeric type code, optionally carrying a date.
 * When the date string is exactly twelve characters and the context reports feature flag 8192, the
 * string is read as year, month, day, hour and minute. These are packed as six bytes: a two-byte
 * big-endian year, then month, day, hour and minute. The packed date follows a two-byte header in
 * an eight-byte command; otherwise the command is just the two-byte header. The type then picks
 * the header, which for most types is an opcode followed by 0xFA.
 */
package app.bluetooth;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


public final class CommandBuilder {
    public final Context context;
    /**
     * Lazily created shared instance; once set, later getInstance calls return it and ignore the
     * context they pass.
     */
    public static CommandBuilder instance;

    public CommandBuilder(Context context) {
        this.context = context;
    }

    public static CommandBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new CommandBuilder(context);
        }
        return instance;
    }

    /**
     * Types 1 to 12 set the header bytes; any other type returns the array with its header left as
     * zeros.
     */
    public final byte[] buildDateCommand(int type, String dateStr) {
        byte[] dateBytes = new byte[0];

        // Input must be exactly twelve characters, read by position as yyyyMMddHHmm; non-digit
        // characters make parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(dateStr) && dateStr.length() == 12) {
            if (BitFlags.hasFunction(context, 8192)) {
                int year = Integer.parseInt(dateStr.substring(0, 4));
                int month = Integer.parseInt(dateStr.substring(4, 6));
                int day = Integer.parseInt(dateStr.substring(6, 8));
                int hour = Integer.parseInt(dateStr.substring(8, 10));
                int minute = Integer.parseInt(dateStr.substring(10, 12));

                // The time defaults to the parsed one; types 1 and 9 reset it to midnight, keeping
                // the date.
                int hours = hour, minutes = minute;
                switch (type) {
                    case 1:
                    case 9:
                        hours = 0;
                        minutes = 0;
                        break;
                    case 2: {
                        // Type 2 moves the date back one day and fixes the time at 18:00; for
                        // example "202403010930" becomes 29 Feb 2024 18:00, packed as 0x07 0xE8
                        // 0x02 0x1D 0x12 0x00.
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
                        Date date = null;
                        try {
                            date = sdf.parse(dateStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        c.setTime(date);
                        // Subtract 1 day from the calendar
                        c.add(Calendar.DAY_OF_MONTH, -1);
                        String formattedDate = sdf.format(c.getTime());
                        String dateString = formattedDate;
                        if (!TextUtils.isEmpty(dateString) && dateString.length() == 12) {
                            year = Integer.parseInt(dateString.substring(0, 4));
                            month = Integer.parseInt(dateString.substring(4, 6));
                            day = Integer.parseInt(dateString.substring(6, 8));
                            hours = 18; // Set hour to 18
                            minutes = 0; // Set minute to 0
                        } else {
                            year = 0;
                            month = 0;
                            day = 0;
                            hours = 0;
                            minutes = 0;
                        }
                    }
                    break;
                }

                // Convert the date to byte array
                dateBytes = new byte[]{
                        (byte) ((year & 0xFF00) >> 8),
                        (byte) (year & 0xFF),
                        (byte) (month & 0xFF),
                        (byte) (day & 0xFF),
                        (byte) (hours & 0xFF),
                        (byte) (minutes & 0xFF)
                };
            }
        }

        byte[] commandBytes;
        // Six date bytes exist only when the string was valid and flag 8192 was set, so only then
        // is the command eight bytes long.
        if (dateBytes.length == 6) {
            // If the date is valid
            commandBytes = new byte[8];
            // The date takes offsets 2 to 7, leaving offsets 0 and 1 for the header written below.
            System.arraycopy(dateBytes, 0, commandBytes, 2, dateBytes.length);
        } else {
            // If date is not valid or missing
            commandBytes = new byte[2];
        }

        // Set command bytes based on the type
        switch (type) {
            case 1:
                commandBytes[0] = (byte) 0xB2;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 2:
                // With flag 262144, type 2 replaces the whole array with a fixed two-byte command,
                // dropping any date bytes.
                if (BitFlags.hasFunction(context, 262144)) {
                    commandBytes = new byte[]{(byte) 49, (byte) 1};
                } else {
                    commandBytes[0] = (byte) 0xB3;
                    commandBytes[1] = (byte) 0xFA;
                }
                break;
            case 3:
                // Type 3 picks its opcode from extra-function flag 16384 rather than from the
                // function flags.
                if (BitFlags.hasExtraFunction(context, 16384)) {
                    commandBytes[0] = (byte) 0xF7;
                } else {
                    commandBytes[0] = (byte) 0xE6;
                }
                commandBytes[1] = (byte) 0xFA;
                break;
            case 4:
                commandBytes[0] = (byte) 0xC8;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 5:
                commandBytes[0] = (byte) 0xB7;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 6:
                commandBytes[0] = (byte) 0xB9;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 7:
                commandBytes[0] = (byte) 0xF3;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 8:
                commandBytes[0] = (byte) 0xF4;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 9:
                commandBytes[0] = (byte) 0xFD;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 10:
                commandBytes[0] = (byte) 0xE9;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 11:
                commandBytes[0] = (byte) 0x3B;
                commandBytes[1] = (byte) 0xFA;
                break;
            case 12:
                commandBytes[0] = (byte) 0x34;
                commandBytes[1] = (byte) 0xFA;
                break;
        }

        return commandBytes;
    }
}
