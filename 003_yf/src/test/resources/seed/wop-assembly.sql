-- Combination (42) and disassembly (43) doc types; kit P001 with 5 in stock in warehouse 02.
INSERT INTO CMSMQ (MQ001, MQ003, MQ004, MQ005, MQ006, MQ007) VALUES ('ZH1', '42', '1', 1, 3, 0), ('CJ1', '43', '1', 1, 3, 0);
INSERT INTO INVMB (MB001, MB002, MB003, MB004, MB022, MB127) VALUES ('P001', 'Kit', 'K1', 'SET', 'N', 'N');
INSERT INTO INVMC (MC001, MC002, MC007) VALUES ('P001', '02', 5);
