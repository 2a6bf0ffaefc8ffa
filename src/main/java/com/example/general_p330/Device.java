/*
 * Holds one set of integer settings as package-private fields and fixed-length int arrays, with no
 * methods or constructor logic, so code in the same package reads and writes the fields directly.
 */
package com.example.general_p330;

public  class Device {
    int Mode;
    int Baud;
    int ADD485;
    int Remote;
    /**
     * Each array is created here at a fixed length with every element 0, and an index past that
     * length throws.
     */
    int Gateway[] = new int[4];
    int Sub_Mask[] = new int[4];
    int Mac[] = new int[6];
    int IP[] = new int[4];
    int Port[] = new int[2];
    int DIP[] = new int[4];
    int Rev;
    int Brightness;
    int Daytimeswitch;
    int Nighttimeswitch;
    int Backlightswitch;
    int Backlight;
    int Type;
    int OUT1;
    int OUT1GL;
    int OUT1FK;
    int OUT1FI;
    int OUT2;
    int OUT2GL;
    int OUT2FK;
    int OUT2FI;
    int OUT3;
    int OUT3GL;
    int OUT3FK;
    int OUT3FI;
    int OUT4;
    int OUT4GL;
    int OUT4FK;
    int OUT4FI;
    int OUT5;
    int OUT5GL;
    int OUT5FK;
    int OUT5FI;
    int OUT6;
    int OUT6GL;
    int OUT6FK;
    int OUT6FI;
    int FlickerType;
    int RTCChip;
    int Lastpoint;
    int Color[] = new int[12];
    int DataSize;
    int Password[] = new int[3];
    int Data[] = new int[512];
    int Item[] = new int[24];
}
