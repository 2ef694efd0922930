// Stand-in for the image loader's completion callback: a(error or null, result).
package com.a.a.b;

public interface g {
    void a(Exception e, Object result);
}
