/*
 * Defines a task identified by the values of api() and devKey() and run with a Bundle of inputs.
 * tag is a constant computed once, when the interface's static state is first used.
 */
package com.norviren.android.task;

import android.os.Bundle;

public interface ITask {
    /**
     * Interface fields are implicitly static and final, so initTag runs once.
     */
    String tag = initTag();

    // decodes the XOR-scrambled constant
    static String initTag() {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length > index) {
            do {
                int position = index;
                char[] buffer = chars;
                while (true) {
                    char c = buffer[index];
                    int key;
                    // Keys repeat every seven characters, so index 7 uses the same key as index 0,
                    // and XOR with the same key twice restores a character.
                    switch (position % 7) {
                        case 0:
                            key = 46;
                            break;
                        case 1:
                            key = 48;
                            break;
                        case 2:
                            key = 39;
                            break;
                        case 3:
                            key = 66;
                            break;
                        case 4:
                            key = 88;
                            break;
                        case 5:
                            key = 96;
                            break;
                        default:
                            key = 81;
                            break;
                    }
                    buffer[index] = (char) (key ^ c);
                    index = position + 1;
                    if (length != 0) {
                        break;
                    }
                    buffer = chars;
                    position = index;
                    index = length;
                }
            } while (length > index);
        }
        return new String(chars).intern();
    }

    String api();

    String devKey();

    void doTask(Bundle bundle);
}
