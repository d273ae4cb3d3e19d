// Stand-in for an internal of the Tappx ad SDK (a network request: its marker log and its tag).
package com.tappx.a;

class b6<T> {
    a_2 a;
    Object b;

    Object o() {
        return b;
    }

    interface a_2 {
        void a(String name, long threadId);

        void a(String header);
    }
}
