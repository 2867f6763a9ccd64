package com.evredor.backend;

/**
 * Test access to the backend stand-in's operations: while an Outage is open, calls of its operation
 * end in an HTTP error, as a request to an unreachable server fails; close gives the answer back.
 */
public final class Outage implements AutoCloseable {
    private final String operation;
    private final MallBackend.Op answer;

    public Outage(String operation) {
        this.operation = operation;
        answer = MallBackend.OPS.get(operation);
        MallBackend.OPS.put(operation, c -> {
            throw new IllegalStateException(operation + " is down");
        });
    }

    @Override
    public void close() {
        MallBackend.OPS.put(operation, answer);
    }
}
