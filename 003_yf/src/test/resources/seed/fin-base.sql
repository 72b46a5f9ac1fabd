-- Accounting vouchers: doc type ACC numbered 00001.., accounts 1001 and 2202.
INSERT INTO CMSMQ (MQ001, MQ003, MQ004, MQ005, MQ006, MQ007) VALUES ('ACC', '91', '3', 0, 5, 0);
INSERT INTO ACTMA (MA001, MA008) VALUES ('1001', 'Cash'), ('2202', 'Payables');
