package com.calnotro.legacyfreecam.protocol;

import com.calnotro.legacyfreecam.api.Policy;

// A client asks for a mode, 0 to greet or give back; the server grants one, 0 for none, with its policy.
public record Packet(int mode, Policy policy) { }
