/*
 * Writes a file whose content bytes pass through a random substitution table. The constructor
 * builds a shuffled permutation of 0..255 and writes a two-byte marker and the 256-byte table at
 * the start. Every later write replaces each byte with its table entry. Because the table is
 * stored in the file, each output byte can be mapped back.
 */
package com.garvoto.homestead.widget.drawsignview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * 输出流  自定义输出
 */
public class SignFileOutputStream extends FileOutputStream
{

    //用于混淆的字节数组映射表
    byte[] BYTE_MAP = new byte[256];


    public SignFileOutputStream(String pathname) throws IOException
    {
        this(new File(pathname));
    }

    public SignFileOutputStream(File file) throws IOException
    {
        super(file);
        //初始化字节数组映射关系
        for (int i = 0; i < 256; i++)   //不要用byte，用byte会死循环
        {
            BYTE_MAP[i] = (byte) i;
        }
        //新建一个随机数发生类，为混淆准备
        Random random = new Random();
        //将映射关系打乱
        for (int i = 0; i < BYTE_MAP.length; i++) {
            // Swapping entries, rather than assigning random values, keeps every value present
            // exactly once, so the mapping stays reversible.
            int rand = random.nextInt(256);
            byte tempByte = BYTE_MAP[i];
            BYTE_MAP[i] = BYTE_MAP[rand];
            BYTE_MAP[rand] = tempByte;
        }
        //在文件开头写入标记字节和映射表
        super.write(new byte[]{0x1A, 0x2A}, 0, 2);
        super.write(BYTE_MAP, 0, 256);

    }

    @Override
    public void write(int oneByte) throws IOException {
        // Masking maps a byte in an int to an index from 0 to 255; for example, write(-1) uses
        // BYTE_MAP[255].
        super.write(BYTE_MAP[oneByte & 0xFF]);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        // Sends whole-array writes through the mapping overload so they get substituted too.
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {

        //将待保存的字节数组进行混淆编译
        byte[] mapped = new byte[count];
        // For example, buffer[i] of -128 masks to 128. Bad offset or count values throw before
        // anything is written.
        for (int i = offset; i < offset + count; i++)
        {
            mapped[i - offset] = BYTE_MAP[buffer[i] & 0xFF];//需要负数变正数
        }
        //继续将buffer写出到文件
        super.write(mapped, 0, count);
    }


}
