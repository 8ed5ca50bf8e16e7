package com.norviren.android;

public final class R {}
